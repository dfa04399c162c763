/*
 * Holds the file selector for the publications save path and reads the chosen path back for the
 * preview.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import java.awt.GridLayout;

import javax.swing.JPanel;

import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

/**
 * The paths the preview saves to.
 */
public class BasePreviewFilesPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  protected final FileSelectionOneButtonPanelBase previewPublicationsFileSelectorPanel;

  public BasePreviewFilesPanel(final FileSelectionOneButtonPanelBase previewPublicationsFileSelectorPanel) {
    // One column of stacked rows, as in the file location panel.
    super(new GridLayout(0, 1));
    this.previewPublicationsFileSelectorPanel = previewPublicationsFileSelectorPanel;
  }

  public String getPublicationsPath() {
    // Returns whatever the selector currently shows, empty or not.
    return previewPublicationsFileSelectorPanel.getSelectedFilePath();
  }
}
