/*
 * Holds the two save-path selectors, one for configurations and one for publications, and gives
 * the configurations path to CmwPreviewPanel. The publications selector is handed to the base
 * class instead of being kept here.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewFilesPanel;

/**
 * UI Panel to handle the file path selection for the information to be saved.
 */
class CmwPreviewFilesPanel extends BasePreviewFilesPanel {

    private final CmwPreviewConfigsFileSelectorPanel previewConfigsFileSelectorPanel;

    CmwPreviewFilesPanel(final ICmwPresenter presenter, final ICmwView view) {
        super(new CmwPreviewPublicationsFileSelectorPanel(presenter, view));
        this.previewConfigsFileSelectorPanel = new CmwPreviewConfigsFileSelectorPanel(presenter, view);
        // Layout runs last because both selectors must already exist when they are added. The
        // configurations selector is added before the publications selector.
        this.layoutComponents();
    }

    String getConfigsPath() {
        return this.previewConfigsFileSelectorPanel.getSelectedFilePath();
    }

    private void layoutComponents() {
        this.add(this.previewConfigsFileSelectorPanel);
        this.add(this.previewPublicationsFileSelectorPanel);
    }
}
