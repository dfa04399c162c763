/*
 * Backs the DIP and CMW editors' views. Commands such as adding a configuration or setting a path
 * are wrapped in event objects and posted on a private Guava EventBus, where registered objects
 * receive them. Queries such as the current paths, configurations or aliases read the main
 * window's panels directly. setMainWindow must run before any method that touches the windows,
 * because both window fields start null and getParent casts the main window to an AWT Window. File
 * choosers and confirmation dialogs are parented to that window.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import com.google.common.eventbus.EventBus;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddFreeDataEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddPublicationsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.ClearConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.DuplicateSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveTabEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetConfigsPathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewConfigSavePathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewPublicationsSavePathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPublicationsPathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.DipCmwMainPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.IDipCmwMainWindow;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewWindow;

/**
 * The view shared by the DIP and CMW editors: the event bus, the windows and the dialogs. Commands
 * reach the panels as events on the bus; queries read the main window's panels.
 */
public class DipCmwView {
  private final EventBus eventBus = new EventBus();
  /**
   * Labels the publications file filter and titles both confirmation dialogs.
   */
  private final String publicationsTitle;
  /**
   * Used only in the label of the configs file filter.
   */
  private final String configsTitle;
  /**
   * Null until setMainWindow, so a query, show, hide or title change before it throws
   * NullPointerException.
   */
  private IDipCmwMainWindow mainWindow;
  private BasePreviewWindow<?, ?, ?> previewWindow;

  public DipCmwView(final String publicationsTitle, final String configsTitle) {
    this.publicationsTitle = publicationsTitle;
    this.configsTitle = configsTitle;
  }

  /**
   * Closing the main window closes the preview window too.
   */
  public void setMainWindow(final IDipCmwMainWindow mainWindow, final BasePreviewWindow<?, ?, ?> previewWindow) {
    this.mainWindow = mainWindow;
    this.previewWindow = previewWindow;
    // The listener goes on the main window cast to Window. With a dispose-on-close frame such as
    // DipCmwMainWindow, windowClosed follows the user closing it.
    getParent().addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(final WindowEvent e) {
        // Uses the captured parameter rather than the field, so a later setMainWindow call does
        // not change which preview window this listener disposes.
        previewWindow.dispose();
      }
    });
  }

  public IDipCmwMainWindow getMainWindow() {
    return mainWindow;
  }

  /**
   * Throws ClassCastException if the IDipCmwMainWindow implementation is not an AWT Window.
   */
  private Window getParent() {
    return (Window) mainWindow;
  }

  private DipCmwMainPanel<?> getMainPanel() {
    return mainWindow.getMainPanel();
  }

  /**
   * Goes straight to the preview window rather than through the bus.
   */
  public void showPreview(final DipCmwPreviewDTO data) {
    previewWindow.showPreview(data);
  }

  /**
   * This and the other command methods down to updateButtons only post. The effect depends on
   * which objects were registered and which event types they subscribe to.
   */
  public void addFreeData(final String currentConfigName) {
    post(new AddFreeDataEvent(currentConfigName));
  }

  public void removeSelectedPublication(final String currentConfigName) {
    post(new RemoveSelectedPublicationEvent(currentConfigName));
  }

  public void duplicateSelectedPublication(final String currentConfigName) {
    post(new DuplicateSelectedPublicationEvent(currentConfigName));
  }

  public void addConfig(final String configName, final ComboboxChoicesDTO allowedPublications) {
    post(new AddConfigEvent(configName, allowedPublications));
  }

  public void addPublications(final List<InstanceIdentifier> publications, final List<String> elementNames,
      final String configName, final OptionsForKey allowedPublications) {
    post(new AddPublicationsEvent(configName, publications, elementNames, allowedPublications));
  }

  public void clearConfig() {
    post(new ClearConfigEvent());
  }

  public void removeTab() {
    post(new RemoveTabEvent());
  }

  public void updateButtons() {
    post(new UpdateButtonsEvent());
  }

  /**
   * Posts two events, the publications path first and then the configs path.
   */
  public void setPaths(final String publicationsSelectedFile, final String configsSelectedFile) {
    setPublicationsPath(publicationsSelectedFile);
    setConfigsPath(configsSelectedFile);
  }

  public void setConfigsPath(final String path) {
    post(new SetConfigsPathEvent(path));
  }

  public void setPublicationsPath(final String path) {
    post(new SetPublicationsPathEvent(path));
  }

  public void setPreviewConfigsPath(final String path) {
    post(new SetPreviewConfigSavePathEvent(path));
  }

  public void setPreviewPublicationsPath(final String path) {
    post(new SetPreviewPublicationsSavePathEvent(path));
  }

  public String getConfigurationsPath() {
    return getMainPanel().getFileLocationPanel().getConfigsSelectedFile();
  }

  public String getPublicationsPath() {
    return getMainPanel().getFileLocationPanel().getPublicationsSelectedFile();
  }

  public String getPublicationsFileLabel() {
    return getMainPanel().getFileLocationPanel().getPublicationsFileLabel();
  }

  public List<String> getConfigurations() {
    return getMainPanel().getContentsPanel().getConfigurations();
  }

  public List<RowsToColorDTO> getAliases() {
    return getMainPanel().getContentsPanel().getAliases();
  }

  /**
   * Offers only .xml files, labelled with the configs title: "Configurations (*.xml)" when
   * configsTitle is "Configurations".
   */
  public String browseForConfig(final String selectedFilePath, final String workspaceDir) {
    return getPath(selectedFilePath, workspaceDir, new FileNameExtensionFilter(configsTitle + " (*.xml)", "xml"));
  }

  public String browseForPublications(final String selectedFilePath, final String workspaceDir) {
    return getPath(selectedFilePath, workspaceDir,
        new FileNameExtensionFilter(publicationsTitle + " (*.xml)", "xml"));
  }

  /**
   * A file chooser starting at the path shown, else at the working folder; null when cancelled.
   */
  public String getPath(final String selectedFilePath, final String workspaceDir,
      final FileNameExtensionFilter filter) {
    // A null or empty path means no current file. Otherwise the path is made absolute, so a
    // relative path like "pub.xml" still has a parent folder to open in.
    final File selected = selectedFilePath == null || selectedFilePath.isEmpty() ? null
        : new File(selectedFilePath).getAbsoluteFile();
    // workspaceDir is the starting folder only when no path is shown. If the absolute path has no
    // parent, JFileChooser receives null and opens its default directory.
    final JFileChooser chooser = new JFileChooser(selected != null ? selected.getParentFile() : new File(workspaceDir));
    if (selected != null) {
      chooser.setSelectedFile(selected);
    }
    chooser.setFileFilter(filter);
    // showDialog blocks until the user chooses. Cancel, closing the dialog or an error all give
    // null.
    if (chooser.showDialog(getParent(), "Select") == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile().getAbsolutePath();
    }
    return null;
  }

  /**
   * True only for Yes; No or closing the dialog gives false.
   */
  public boolean askUser(final String msg) {
    return JOptionPane.showConfirmDialog(getParent(), msg, publicationsTitle,
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }

  /**
   * Lets the user pick elements among those allowed for the device type; none when the type has none
   * or the user cancels.
   */
  public List<String> getSelectedElementNames(final List<InstanceIdentifier> publications,
      final ComboboxChoicesDTO elements, final String deviceTypeName) {
    // The list offered is the element names allowed for this device type in the given choices.
    final List<String> names = elements.getOptionsForKey(deviceTypeName).getElementNames();
    // No dialog is shown when the type has no allowed elements.
    if (names.isEmpty()) {
      return Collections.emptyList();
    }
    // Nothing is preselected, so pressing OK without a selection returns an empty list.
    final JList<String> list = new JList<>(names.toArray(new String[0]));
    // JOptionPane shows each array entry in turn: the prompt, such as "Elements to publish for the
    // 3 instances of TypeA:", above the scrollable list.
    final Object message = new Object[] {
        "Elements to publish for the " + publications.size() + " instances of " + deviceTypeName + ":",
        new JScrollPane(list) };
    if (JOptionPane.showConfirmDialog(getParent(), message, publicationsTitle,
        JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
      // The selected names come back in list order, not in the order they were clicked.
      return list.getSelectedValuesList();
    }
    return Collections.emptyList();
  }

  /**
   * show and hide only toggle visibility; the window stays usable, unlike after close.
   */
  public void show() {
    mainWindow.setVisible(true);
  }

  public void hide() {
    mainWindow.setVisible(false);
  }

  public boolean isVisible() {
    return mainWindow.isVisible();
  }

  public void setTitle(final String title) {
    mainWindow.setWindowTitle(title);
  }

  /**
   * Disposing the main window can also fire the windowClosed listener from setMainWindow, which
   * disposes the preview once more.
   */
  public void close() {
    previewWindow.dispose();
    mainWindow.dispose();
  }

  /**
   * Subscribers run before post returns.
   */
  public void post(final Object object) {
    eventBus.post(object);
  }

  public void register(final Object object) {
    eventBus.register(object);
  }

  public void unregister(final Object object) {
    eventBus.unregister(object);
  }
}
