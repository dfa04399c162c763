/*
 * Turns editor data of type D into a DipCmwPreviewDTO. Subclasses flatten D into configuration
 * rows, and into publication rows grouped by device type. The shared PreviewGenerator then joins
 * the groups under a progress monitor. On success an info report gives both row counts.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.List;
import java.util.Map;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.services.PreviewGenerator;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Builds the preview rows of the editor's data.
 */
public abstract class AbstractDipCmwPreviewService<D> {
  private final PreviewGenerator previewGenerator;
  private final IOlprocEventHandler eventHandler;

  protected AbstractDipCmwPreviewService(final PreviewGenerator previewGenerator,
      final IOlprocEventHandler eventHandler) {
    this.previewGenerator = previewGenerator;
    this.eventHandler = eventHandler;
  }

  protected abstract Map<String, List<List<String>>> getPublicationsData(D data);

  protected abstract List<List<String>> getConfigsData(D data);

  public DipCmwPreviewDTO generatePreviewData(final PreviewGenerationDTO previewGenerationDTO, final D data)
      throws GenericOlprocException {
    // Configuration rows are built first, without the monitor; only the publication groups go
    // through it.
    final List<List<String>> configRows = getConfigsData(data);
    // A user cancel escapes here as InterruptedByUserException, before the info report and the
    // DTO.
    final List<List<String>> publicationRows = previewGenerator.generate(previewGenerationDTO, getPublicationsData(data));
    // E.g. 2 configuration rows and 40 publication rows log "Preview generated: 2 configurations,
    // 40 publications".
    eventHandler.handleInfo("Preview generated: " + configRows.size() + " configurations, " + publicationRows.size()
        + " publications", UserReportGenerator.type.DATA, null);
    return new DipCmwPreviewDTO(configRows, publicationRows);
  }
}
