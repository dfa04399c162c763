/*
 * Selector row for the CMW publications file that hands its actions to the presenter. Load, browse
 * and button-state requests each pass the view along, so the presenter can read and update it. It
 * registers itself on the view when built.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.components;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsSelectorPanel;

class CmwPublicationFileSelectorPanel extends PublicationsSelectorPanel {
  private final transient ICmwPresenter presenter;
  private final transient ICmwView view;

  CmwPublicationFileSelectorPanel(final ICmwPresenter presenter, final ICmwView view) {
    this.presenter = presenter;
    this.view = view;
    view.register(this);
  }

  @Override
  protected void buttonClicked() {
    // Pairs the publications file chosen here with the configurations path that the view currently
    // holds.
    presenter.load(view, getSelectedFilePath(), view.getConfigurationsPath());
  }

  @Override
  protected void updateButtonsRequested() {
    presenter.updateButtons(view);
  }

  @Override
  protected void browse() {
    presenter.browseForPublications(getSelectedFilePath(), view);
  }

  @Override
  protected String getPathLabel() {
    return "CMW publications file";
  }

  @Override
  protected String getBrowseButtonTooltip() {
    return null;
  }

  @Override
  protected String getFileLocationTooltip() {
    return null;
  }
}
