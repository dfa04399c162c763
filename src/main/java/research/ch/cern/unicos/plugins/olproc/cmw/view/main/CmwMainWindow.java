/*
 * Top-level CMW window that wraps a CmwMainPanel, sets its title and sizes itself to the content.
 * It also exposes the panel's current data.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.main;

import research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwConfigPanel;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.DipCmwMainWindow;

public class CmwMainWindow extends DipCmwMainWindow<CmwConfigPanel> {
  private final CmwMainPanel cmwMainPanel;

  public CmwMainWindow(final ICmwPresenter presenter, final ICmwView view) {
    this(new CmwMainPanel(presenter, view));
    setWindowTitle("Extended configuration: CMW");
    // The panel is added before pack(), so the window is sized to fit it.
    add(cmwMainPanel);
    pack();
  }

  /**
   * Lets the main panel be built before super needs it and keeps the same instance for getCmwData.
   */
  private CmwMainWindow(final CmwMainPanel mainPanel) {
    super(mainPanel);
    cmwMainPanel = mainPanel;
  }

  public CmwDataDTO getCmwData() {
    return cmwMainPanel.getCmwData();
  }
}
