/*
 * Concatenates the row groups of each device type into one list, while a Swing ProgressMonitor
 * counts the groups. The map's iteration order sets the row order, and cancelling the monitor ends
 * the work with InterruptedByUserException.
 */
package research.ch.cern.unicos.plugins.olproc.generator.services;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.swing.ProgressMonitor;

import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.exception.InterruptedByUserException;

/**
 * Turns rows grouped by device type into the preview rows, group after group, under a progress monitor.
 */
@Named
public class PreviewGenerator {

  public List<List<String>> generate(final PreviewGenerationDTO generationDTO,
      final Map<String, List<List<String>>> rowsPerDeviceType) throws InterruptedByUserException {
    // The maximum is the number of groups, so progress moves by one per group: three groups show
    // 1, 2 and 3 of 3.
    final ProgressMonitor monitor = new ProgressMonitor(generationDTO.getParent(), "Generating preview", "", 0,
        rowsPerDeviceType.size());
    final List<List<String>> rows = new ArrayList<>();
    int done = 0;
    try {
      for (Map.Entry<String, List<List<String>>> group : rowsPerDeviceType.entrySet()) {
        // Cancellation is checked before each group, and the rows copied so far are lost along
        // with the exception.
        if (monitor.isCanceled()) {
          throw new InterruptedByUserException("Generation interrupted by user");
        }
        monitor.setNote(group.getKey());
        rows.addAll(group.getValue());
        monitor.setProgress(++done);
      }
    } finally {
      // Closing in finally takes the monitor down on a normal return and on a cancel alike.
      monitor.close();
    }
    return rows;
  }
}
