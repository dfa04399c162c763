/*
 * Holds the presenter logic that the DIP and CMW editors share; subclasses supply the view type,
 * preview service, session and allowed-publications service. The host must call setParentSpec
 * before addPublications, which reads the spec tables through the stored presenter and view.
 * Choices are rebuilt from the session's current resource and config path on each call to
 * getAllowedPublications. File choosers open in the working directory, and a cancelled chooser
 * leaves the fields unchanged.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractDipCmwPreviewService;
import research.ch.cern.unicos.plugins.olproc.publication.service.SpecificAllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.session.DipCmwSession;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider.IDipCmwConfigPanelStaticDataProvider;

/**
 * What the DIP and CMW presenters share: the spec handed in by the host, the buttons, browsing,
 * adding configurations and publications.
 */
public abstract class BaseDipCmwPresenter<V extends ICmwView> {

  /**
   * Protected so subclasses report through the same injected handler; addConfig uses it for its
   * empty-name warning.
   */
  @Inject
  protected IOlprocEventHandler eventHandler;

  @Inject
  private IDipCmwConfigPanelStaticDataProvider configPanelStaticDataProvider;

  /**
   * Stays null until the host calls setParentSpec, and addPublications dereferences it.
   */
  protected IParentSpecPresenter parentSpecPresenter;

  /**
   * The view handed back to parentSpecPresenter.getTables; it is set together with
   * parentSpecPresenter.
   */
  protected IParentSpecView parentSpecView;

  public abstract V present();

  protected abstract AbstractDipCmwPreviewService<?> getPreviewService();

  protected abstract DipCmwSession getSessionStorage();

  protected abstract SpecificAllowedPublicationsService getAllowedPublicationsService();

  /**
   * Called by the host with the spec the user has open.
   */
  public void setParentSpec(final IParentSpecPresenter parentSpecPresenter, final IParentSpecView parentSpecView) {
    this.parentSpecPresenter = parentSpecPresenter;
    this.parentSpecView = parentSpecView;
  }

  public IDipCmwConfigPanelStaticDataProvider getConfigPanelStaticDataProvider() {
    return configPanelStaticDataProvider;
  }

  /**
   * Built anew on each call and not cached, so a change of resource or config path in the session
   * shows on the next add.
   */
  public ComboboxChoicesDTO getAllowedPublications() {
    return getAllowedPublicationsService().getElements(getSessionStorage().getCurrentUabResource(),
        getSessionStorage().getConfigPath());
  }

  public void clear(final V view) {
    // Only a confirmed prompt clears. clearNoPrompt is the path for callers that need no question.
    if (view.askUser("Do you really want to clear the current configuration?")) {
      clearNoPrompt(view);
    }
  }

  public void clearNoPrompt(final V view) {
    view.clearConfig();
  }

  public void updateButtons(final V view) {
    view.updateButtons();
  }

  public void browseForConfig(final String selectedFilePath, final V view) {
    // The current path seeds the chooser, and a chosen path is written back into the configs
    // field.
    ifChosen(view.browseForConfig(selectedFilePath, getWorkspaceDir()), view::setConfigsPath);
  }

  public void browseForPublications(final String selectedFilePath, final V view) {
    ifChosen(view.browseForPublications(selectedFilePath, getWorkspaceDir()), view::setPublicationsPath);
  }

  public void browseForPreviewConfigSavePath(final V view) {
    // The chooser opens with nothing preselected and shows XML files only.
    ifChosen(view.getPath(null, getWorkspaceDir(), getXmlFilter()), view::setPreviewConfigsPath);
  }

  public void browseForPreviewPublicationsSavePath(final V view) {
    ifChosen(view.getPath(null, getWorkspaceDir(), getXmlFilter()), view::setPreviewPublicationsPath);
  }

  /**
   * A path chosen in a file chooser goes to its field; a cancelled chooser (null) changes nothing.
   */
  private static void ifChosen(final String path, final Consumer<String> setPath) {
    if (path != null) {
      setPath.accept(path);
    }
  }

  /**
   * An empty name is refused; the view adds no second tab for a name it shows already.
   */
  public void addConfig(final V view, final String configName) {
    // A null, empty or blank name such as "  " gets a warning dialog, and nothing is added.
    if (configName == null || configName.trim().isEmpty()) {
      eventHandler.handleWarningWithPrompt(null, "Please enter a configuration name");
      return;
    }
    view.addConfig(configName, getAllowedPublications());
  }

  /**
   * For each device type of the spec, the user picks among its allowed elements; one row is added per
   * instance and element.
   */
  public void addPublications(final V view, final String configName) {
    // The choices are fetched once, so every device type in the loop sees the same set.
    final ComboboxChoicesDTO elements = getAllowedPublications();
    final List<TableDataStorage> tables = parentSpecPresenter.getTables(parentSpecView);
    for (TableDataStorage table : tables) {
      final List<String> elementNames = view.getSelectedElementNames(table.getInstances(), elements,
          table.getDeviceTypeName());
      if (!elementNames.isEmpty()) {
        // One call per device type adds a row for each instance and chosen element: 3 instances
        // and 2 elements give 6 rows. Types with no chosen element are skipped above.
        view.addPublications(table.getInstances(), elementNames, configName,
            elements.getOptionsForKey(table.getDeviceTypeName()));
      }
    }
  }

  private static String getWorkspaceDir() {
    // The JVM's working directory, where every chooser here starts.
    return System.getProperty("user.dir");
  }

  private static FileNameExtensionFilter getXmlFilter() {
    return new FileNameExtensionFilter("XML files", "xml");
  }
}
