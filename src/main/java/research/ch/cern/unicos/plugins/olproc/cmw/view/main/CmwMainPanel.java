/*
 * Main CMW panel that ties the file location panel to the contents panel. Saving reads all panel
 * data and both selected file paths into one save DTO and passes it to the presenter for saving
 * with a filter.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.main;

import research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwConfigPanel;
import research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwContentsPanel;
import research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwFileLocationPanel;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.DipCmwMainPanel;

class CmwMainPanel extends DipCmwMainPanel<CmwConfigPanel> {
  private final CmwFileLocationPanel fileLocationPanel;
  private final CmwContentsPanel contentsPanel;
  private final transient ICmwPresenter presenter;
  private final transient ICmwView view;

  CmwMainPanel(final ICmwPresenter presenter, final ICmwView view) {
    // Chaining to the private constructor lets the same subpanel instances go to super and into
    // the fields. Registration happens once they are all set.
    this(new CmwFileLocationPanel(presenter, view), new CmwContentsPanel(presenter, view), presenter, view);
    view.register(this);
  }

  private CmwMainPanel(final CmwFileLocationPanel fileLocationPanel, final CmwContentsPanel contentsPanel,
      final ICmwPresenter presenter, final ICmwView view) {
    super(fileLocationPanel, contentsPanel, view);
    this.fileLocationPanel = fileLocationPanel;
    this.contentsPanel = contentsPanel;
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  protected void save() {
    CmwSaveDataDTO dto = new CmwSaveDataDTO(contentsPanel.getData(),
        fileLocationPanel.getConfigsSelectedFile(),
        fileLocationPanel.getPublicationsSelectedFile());
    presenter.saveWithFilter(view, dto);
  }

  /**
   * Each call builds a fresh DTO from the current panel state.
   */
  CmwDataDTO getCmwData() {
    return contentsPanel.getData();
  }
}
