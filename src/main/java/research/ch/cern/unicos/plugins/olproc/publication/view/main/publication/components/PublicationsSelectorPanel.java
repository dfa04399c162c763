package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPublicationsPathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

/**
 * The publications file selector; its button, enabled only while both paths are filled in, loads the
 * files.
 */
public abstract class PublicationsSelectorPanel extends FileSelectionOneButtonPanelBase {
  private static final long serialVersionUID = 1L;

  protected PublicationsSelectorPanel() {
    super("Load", "Load the configs and publications files");
    // Starts disabled. DipCmwFileLocationPanel enables it once both paths are filled in.
    getButton().setEnabled(false);
  }

  /**
   * The label text shown for the publications path.
   */
  public String getFileLabel() {
    return getPathLabel();
  }

  @Subscribe
  public void setPublicationsPath(final SetPublicationsPathEvent event) {
    setSelectedFilePath(event.getPath());
  }
}
