/*
 * Configs file selector whose single button is set up with the texts Clear and Clear the editor,
 * and whose shown path is replaced whenever a SetConfigsPathEvent arrives.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetConfigsPathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

/**
 * The configs file selector; its button clears the editor.
 */
public abstract class DipCmwConfigsFileSelectorPanel extends FileSelectionOneButtonPanelBase {
  private static final long serialVersionUID = 1L;

  protected DipCmwConfigsFileSelectorPanel() {
    super("Clear", "Clear the editor");
  }

  @Subscribe
  public void setConfigsPath(final SetConfigsPathEvent event) {
    // An empty path is accepted too; the load test sets one and the Load button becomes disabled.
    setSelectedFilePath(event.getPath());
  }
}
