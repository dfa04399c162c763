/*
 * Combines a configurations table, the files panel and a publications table into the CMW preview.
 * When saving, it packs their current contents and the two chosen save paths into a
 * CmwSaveDataDTO.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BaseDipCmwPreviewPanel;

/**
 * UI panel to show the preview of the CMW information.
 */
class CmwPreviewPanel
        extends BaseDipCmwPreviewPanel<CmwSaveDataDTO, CmwConfigs, CmwPublications> {
    private final CmwPreviewFilesPanel cmwPreviewFilesPanel;

    CmwPreviewPanel(final ICmwPresenter presenter, final ICmwView view) {
        // The files panel is created here and passed to the private constructor, so that one
        // instance can go both to the super call and into the local field; a constructor cannot
        // otherwise keep a reference to an object it creates inside its super call.
        this(view, new CmwPreviewFilesPanel(presenter, view));
    }

    private CmwPreviewPanel(final ICmwView view, final CmwPreviewFilesPanel cmwPreviewFilesPanel) {
        super(new CmwPreviewConfigurations(view), cmwPreviewFilesPanel, new CmwPreviewPublications(view));
        this.cmwPreviewFilesPanel = cmwPreviewFilesPanel;
    }

    @Override
    public CmwSaveDataDTO getPreviewSaveData() {
        final CmwConfigs configs = this.previewConfigurations.getData();
        final CmwPublications publications = this.previewPublication.getData();
        final CmwDataDTO cmwData = new CmwDataDTO(configs, publications);

        // Both tables are read again on every call, so the DTO holds the rows that are shown at
        // that moment.
        return new CmwSaveDataDTO(cmwData, this.cmwPreviewFilesPanel.getConfigsPath(), this.cmwPreviewFilesPanel.getPublicationsPath());
    }
}
