package research.ch.cern.unicos.plugins.olproc.generator.dto;

import java.awt.Component;

/**
 * Where the progress of a preview generation is shown.
 */
public class PreviewGenerationDTO {
  private final Component parent;

  public PreviewGenerationDTO(final Component parent) {
    // Used as the parent component of the preview's progress monitor.
    this.parent = parent;
  }

  public Component getParent() {
    return parent;
  }
}
