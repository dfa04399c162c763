/*
 * Combines the CMW configurations and publications file selectors into the shared location panel
 * and registers it on the view.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.components;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwFileLocationPanel;

public class CmwFileLocationPanel extends DipCmwFileLocationPanel {

  public CmwFileLocationPanel(final ICmwPresenter presenter, final ICmwView view) {
    super(new CmwConfigsFileSelectorPanel(presenter, view), new CmwPublicationFileSelectorPanel(presenter, view));
    view.register(this);
  }
}
