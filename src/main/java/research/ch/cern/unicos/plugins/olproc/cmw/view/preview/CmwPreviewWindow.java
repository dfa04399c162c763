/*
 * Window titled "Cmw preview" that wraps a CmwPreviewPanel built from the given presenter and
 * view.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewWindow;

/**
 * The CMW Preview modal window.
 */
@SuppressWarnings("serial")
public class CmwPreviewWindow extends BasePreviewWindow<CmwSaveDataDTO, CmwPublications, CmwPreviewPanel> {

    public CmwPreviewWindow(final ICmwPresenter presenter, final ICmwView view) {
        super("Cmw preview", new CmwPreviewPanel(presenter, view));
        // pack sizes the window to the preferred sizes of its components, which include the
        // five-row configurations scroll pane.
        this.pack();
    }
}
