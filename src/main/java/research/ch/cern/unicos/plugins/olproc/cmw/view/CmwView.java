/*
 * Connects the CMW presenter to the Swing windows. It builds a CMW main window and a CMW preview
 * window and hands both to a shared DIP/CMW base view. Almost every call is forwarded to that base
 * view, which owns window state, file paths, dialogs and the event bus. The only exceptions are
 * reading CMW form data and preview save data, which come straight from the CMW-specific windows.
 * Loading data is not pushed into the windows directly: it is posted as an event, so only objects
 * registered on the base view's bus receive it.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view;

import java.util.List;

import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.presenter.CmwPresenter;
import research.ch.cern.unicos.plugins.olproc.cmw.view.events.LoadCmwDataEvent;
import research.ch.cern.unicos.plugins.olproc.cmw.view.main.CmwMainWindow;
import research.ch.cern.unicos.plugins.olproc.cmw.view.preview.CmwPreviewWindow;
import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.DipCmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.IDipCmwMainWindow;

public class CmwView implements ICmwView
{
    /** The current plugin preview window */
    private final CmwPreviewWindow cmwPreviewWindow;

    /** Main window containing the panel for CMW parameterization */
    private final CmwMainWindow cmwMainWindow;

    /**
     * The two strings are passed as labels for the publication and config parts of the shared
     * view. The field initializer runs before the constructor body, so the base view already
     * exists when the windows are built.
     */
    private final DipCmwView baseView = new DipCmwView("CMW Publication", "CMW configs");

    public CmwView(final CmwPresenter presenter)
    {
        // Both windows get this view, not the base view, so their calls back into the view go
        // through the CMW interface. Because baseView is already set, any registration the windows
        // make during their own construction reaches a live bus.
        cmwMainWindow = new CmwMainWindow(presenter, this);
        cmwPreviewWindow = new CmwPreviewWindow(presenter, this);
        // Runs only after both windows exist, since the base view needs the main and the preview
        // window together.
        baseView.setMainWindow(cmwMainWindow, cmwPreviewWindow);
    }

    @Override
    public void loadData(final CmwConfigs configs,
                         final CmwPublications publications,
                         final ComboboxChoicesDTO allowedPublications)
    {
        // Goes through post, so the configs, publications and allowed choices reach every
        // subscriber registered for LoadCmwDataEvent, including panels created later that
        // registered themselves, and not just the main window.
        post(new LoadCmwDataEvent(configs, publications, allowedPublications));
    }

    @Override
    public CmwDataDTO getCmwData()
    {
        // Read from the CMW main window itself, because the base view handles only the generic
        // DIP/CMW parts and does not know the CMW data type.
        return cmwMainWindow.getCmwData();
    }

    @Override
    public void showPreview(final DipCmwPreviewDTO data)
    {
        baseView.showPreview(data);
    }

    @Override
    public CmwSaveDataDTO getPreviewSaveData()
    {
        // Likewise taken from the CMW preview window, which knows how to assemble the CMW save
        // data.
        return cmwPreviewWindow.getPreviewSaveData();
    }

    public void addFreeData(final String currentConfigName)
    {
        baseView.addFreeData(currentConfigName);
    }

    public void removeSelectedPublication(final String currentConfigName)
    {
        baseView.removeSelectedPublication(currentConfigName);
    }

    public void duplicateSelectedPublication(final String currentConfigName)
    {
        baseView.duplicateSelectedPublication(currentConfigName);
    }

    @Override
    public void setPaths(final String publicationsSelectedFile,
                         final String configsSelectedFile)
    {
        baseView.setPaths(publicationsSelectedFile, configsSelectedFile);
    }

    public void setConfigsPath(final String path)
    {
        baseView.setConfigsPath(path);
    }

    public List<String> getConfigurations()
    {
        return baseView.getConfigurations();
    }

    public boolean isVisible()
    {
        return baseView.isVisible();
    }

    public void setTitle(final String title)
    {
        baseView.setTitle(title);
    }

    @Override
    public String getConfigurationsPath()
    {
        return baseView.getConfigurationsPath();
    }

    public void setPreviewConfigsPath(final String path)
    {
        baseView.setPreviewConfigsPath(path);
    }

    @Override
    public IDipCmwMainWindow getMainWindow()
    {
        return baseView.getMainWindow();
    }

    public String browseForConfig(final String selectedFilePath,
                                  final String workspaceDir)
    {
        return baseView.browseForConfig(selectedFilePath, workspaceDir);
    }

    @Override
    public boolean askUser(final String msg)
    {
        return baseView.askUser(msg);
    }

    public void close()
    {
        baseView.close();
    }

    public String browseForPublications(final String selectedFilePath,
                                        final String workspaceDir)
    {
        return baseView.browseForPublications(selectedFilePath, workspaceDir);
    }

    public String getPath(final String selectedFilePath,
                          final String workspaceDir,
                          final FileNameExtensionFilter filter)
    {
        // Shared by the more specific browse methods. The filter limits which files the chooser
        // offers.
        return baseView.getPath(selectedFilePath, workspaceDir, filter);
    }

    public void clearConfig()
    {
        baseView.clearConfig();
    }

    @Override
    public void show()
    {
        baseView.show();
    }

    public void hide()
    {
        baseView.hide();
    }

    public void setPreviewPublicationsPath(final String path)
    {
        baseView.setPreviewPublicationsPath(path);
    }

    public List<RowsToColorDTO> getAliases()
    {
        return baseView.getAliases();
    }

    public String getPublicationsPath()
    {
        return baseView.getPublicationsPath();
    }

    public void setPublicationsPath(final String path)
    {
        baseView.setPublicationsPath(path);
    }

    public void addConfig(final String configName,
                          final ComboboxChoicesDTO allowedPublications)
    {
        baseView.addConfig(configName, allowedPublications);
    }

    public void updateButtons()
    {
        baseView.updateButtons();
    }

    public void removeTab()
    {
        baseView.removeTab();
    }

    public List<String> getSelectedElementNames(final List<InstanceIdentifier> publications,
                                                final ComboboxChoicesDTO elements,
                                                final String deviceTypeName)
    {
        return baseView.getSelectedElementNames(publications, elements, deviceTypeName);
    }

    public void addPublications(final List<InstanceIdentifier> publications,
                                final List<String> elementNames,
                                final String configName,
                                final OptionsForKey allowedPublications)
    {
        baseView.addPublications(publications, elementNames, configName, allowedPublications);
    }

    public String getPublicationsFileLabel()
    {
        return baseView.getPublicationsFileLabel();
    }

    @Override
    public void post(final Object object)
    {
        // Every event published from the CMW side passes through the base view's bus, so
        // subscribers must be registered on that same bus to receive it.
        baseView.post(object);
    }

    public void unregister(final Object object)
    {
        baseView.unregister(object);
    }

    @Override
    public void register(final Object object)
    {
        // Objects registered here have their @Subscribe methods called for matching events posted
        // through this view, as CmwConfigPanel does for single-publication and configuration-data
        // events.
        baseView.register(object);
    }
}
