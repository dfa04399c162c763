/*
 * A JFrame that holds a main panel for DipCmwView to query and disposes itself when closed. That
 * disposal raises the windowClosed event DipCmwView listens for to dispose the preview window.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw;

import javax.swing.JFrame;

import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;

/**
 * The main window; the subclass adds its main panel.
 */
public class DipCmwMainWindow<T extends DipCmwConfigPanel<?>> extends JFrame implements IDipCmwMainWindow {
  private static final long serialVersionUID = 1L;
  private final DipCmwMainPanel<T> mainPanel;

  public DipCmwMainWindow(final DipCmwMainPanel<T> mainPanel) {
    // The panel is only stored; nothing here adds it to the frame's content.
    this.mainPanel = mainPanel;
    // DISPOSE_ON_CLOSE releases the frame when the user closes it instead of only hiding it.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  @Override
  public DipCmwMainPanel<T> getMainPanel() {
    return mainPanel;
  }

  @Override
  public void setWindowTitle(final String title) {
    setTitle(title);
  }
}
