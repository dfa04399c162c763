package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewConfigSavePathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

/**
 * A concrete implementation of {@link FileSelectionOneButtonPanelBase} to provide the means of selection the path of
 * the file where to save the configurations.
 */
class CmwPreviewConfigsFileSelectorPanel extends FileSelectionOneButtonPanelBase {

    private final transient ICmwPresenter presenter;
    private final transient ICmwView view;

    /**
     * The base panel is given a "Clear" button with no tooltip, but the button is disabled right
     * after and never re-enabled here, so only browsing changes the path.
     */
    CmwPreviewConfigsFileSelectorPanel(final ICmwPresenter presenter, final ICmwView view) {
        super("Clear", "");
        this.presenter = presenter;
        this.view = view;
        getButton().setEnabled(false);
        // Registering with the view lets the event bus deliver SetPreviewConfigSavePathEvent to
        // the subscriber below once a path is chosen.
        view.register(this);
    }

    @Override
    protected String getFileLocationTooltip() {
        return "";
    }

    @Override
    protected String getBrowseButtonTooltip() {
        return "";
    }

    @Override
    protected String getPathLabel() {
        return "Cmw configs";
    }

    @Override
    protected void browse() {
        this.presenter.browseForPreviewConfigSavePath(this.view);

    }

    @Override
    protected void buttonClicked() {
        // The button is kept disabled, so there is nothing to do here.
    }

    @Override
    protected void updateButtonsRequested() {
        // The button is kept disabled, so there is nothing to update.
    }

    /**
     * Called by the event bus; the path shown here is what CmwPreviewFilesPanel.getConfigsPath
     * returns when saving.
     */
    @Subscribe
    public void setPreviewConfigSavePath(final SetPreviewConfigSavePathEvent event) {
        this.setSelectedFilePath(event.getPath());
    }
}
