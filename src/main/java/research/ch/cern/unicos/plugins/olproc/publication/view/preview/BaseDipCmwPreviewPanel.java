/*
 * Lays out the preview vertically: configurations table, publications table, then the save paths
 * panel. setData fills both tables from one preview DTO, and subclasses decide through
 * getPreviewSaveData what is handed back for saving.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;

/**
 * The preview: configurations, publications and the paths to save them to.
 */
public abstract class BaseDipCmwPreviewPanel<S, C, P> extends JPanel {
  private static final long serialVersionUID = 1L;
  protected final BasePreviewConfigurations<C> previewConfigurations;
  protected final BasePreviewPublication<P> previewPublication;

  protected BaseDipCmwPreviewPanel(final BasePreviewConfigurations<C> previewConfigurations,
      final BasePreviewFilesPanel previewFilesPanel, final BasePreviewPublication<P> previewPublication) {
    this.previewConfigurations = previewConfigurations;
    this.previewPublication = previewPublication;
    // BoxLayout needs this panel as its target, so the layout is set here rather than passed to
    // super.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    add(previewConfigurations);
    add(previewPublication);
    add(previewFilesPanel);
  }

  /**
   * The type S of what is saved is chosen by the subclass, usually from the two tables and the
   * save paths.
   */
  public abstract S getPreviewSaveData();

  /**
   * Configuration rows go to the first table and publication rows to the second; each table's
   * previous contents are replaced, not appended to.
   */
  public void setData(final DipCmwPreviewDTO data) {
    previewConfigurations.setData(data.getConfigRows());
    previewPublication.setData(data.getPublicationRows());
  }
}
