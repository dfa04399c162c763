package research.ch.cern.unicos.plugins.olproc.cmw.view.components;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigsFileSelectorPanel;

/**
 * The Class CmwConfigsFileSelectorPanel is a panel for selecting the configuration file.
 */
class CmwConfigsFileSelectorPanel extends DipCmwConfigsFileSelectorPanel
{
    /** The presenter. */
    private final transient ICmwPresenter presenter;
    /** The view. */
    private final transient ICmwView view;

    /**
     * Instantiates a new CMW config file selector panel.
     *
     * @param presenter the presenter
     * @param view the view
     */
    CmwConfigsFileSelectorPanel(final ICmwPresenter presenter, final ICmwView view)
    {
        super();
        this.presenter = presenter;
        this.view = view;
        // Registers this panel on the shared bus of the view as soon as it is built.
        view.register(this);
    }

    @Override
    protected void buttonClicked()
    {
        // The action button clears the current config rather than saving it.
        presenter.clear(view);
    }

    @Override
    protected void updateButtonsRequested()
    {
        presenter.updateButtons(view);
    }

    @Override
    protected void browse()
    {
        presenter.browseForConfig(getSelectedFilePath(), view);
    }

    @Override
    protected String getPathLabel()
    {
        return "CMW configs file";
    }

    @Override
    protected String getBrowseButtonTooltip()
    {
        // Returning null means no tooltip is shown.
        return null;
    }

    @Override
    protected String getFileLocationTooltip()
    {
        return null;
    }
}
