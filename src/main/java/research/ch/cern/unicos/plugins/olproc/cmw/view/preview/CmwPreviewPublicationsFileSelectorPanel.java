/*
 * Selects the publications save path, and its single button saves the whole preview. Browsing asks
 * the presenter to choose a path. The chosen path comes back as a
 * SetPreviewPublicationsSavePathEvent, which reaches the @Subscribe handler because the panel is
 * registered with the view in the constructor.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewPublicationsSavePathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

/**
 * A concrete implementation of {@link FileSelectionOneButtonPanelBase} to provide the means of selection the path of
 * the file where to save the publications.
 */
class CmwPreviewPublicationsFileSelectorPanel extends FileSelectionOneButtonPanelBase {

    private final transient ICmwPresenter presenter;
    private final transient ICmwView view;

    CmwPreviewPublicationsFileSelectorPanel(final ICmwPresenter presenter, final ICmwView view) {
        super("Save", "");
        this.presenter = presenter;
        this.view = view;
        view.register(this);
        // Save starts out disabled. It is enabled only through updateButtonsRequested, once a path
        // is selected.
        this.getButton().setEnabled(false);
    }

    @Override
    protected void buttonClicked() {
        // The button click calls getPreviewSaveData, which collects the table contents and both
        // paths at the moment of the click.
        this.presenter.saveWithoutFilter(this.view, this.view.getPreviewSaveData());
    }

    @Override
    protected void updateButtonsRequested() {
        // The button is enabled exactly when the selected path is not the empty string. For
        // example, "" leaves Save disabled, and any non-empty path enables it.
        this.getButton().setEnabled(!"".equals(this.getSelectedFilePath()));
    }

    @Override
    protected void browse() {
        this.presenter.browseForPreviewPublicationsSavePath(this.view);
    }

    @Override
    protected String getPathLabel() {
        return "Cmw publications";
    }

    @Override
    protected String getBrowseButtonTooltip() {
        return "";
    }

    @Override
    protected String getFileLocationTooltip() {
        return "";
    }

    @Subscribe
    public void setPreviewPublicationsSavePath(final SetPreviewPublicationsSavePathEvent event) {
        // Stores the path carried by the event as the selected path.
        this.setSelectedFilePath(event.getPath());
    }
}
