package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw;

/**
 * The main window of a publication editor.
 */
public interface IDipCmwMainWindow {
  /**
   * DipCmwView casts implementations to java.awt.Window, so they must be one.
   */
  DipCmwMainPanel<?> getMainPanel();

  void setWindowTitle(String title);

  void setVisible(boolean visible);

  boolean isVisible();

  void dispose();
}
