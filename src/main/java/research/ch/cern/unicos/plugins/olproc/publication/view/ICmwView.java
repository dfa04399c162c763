/*
 * Declares what the CMW editor's presenter and panels can ask of their view. This covers loading
 * configs and publications with their allowed choices, and reading back the edited data and the
 * preview's save data. It also covers posting editing commands per configuration, reading and
 * setting file paths, running file choosers and yes/no or element-selection dialogs, showing,
 * hiding or closing the windows, and an event bus to post to and register on. DipCmwMainPanel and
 * DipCmwAddPanel receive it in their constructors, and DipCmwAddPanel passes it to the presenter's
 * addConfig and generatePreview.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.util.List;

import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.IDipCmwMainWindow;

/**
 * The CMW editor's view: its windows, dialogs and event bus.
 */
public interface ICmwView {
  void loadData(CmwConfigs configs, CmwPublications publications, ComboboxChoicesDTO allowedPublications);

  CmwDataDTO getCmwData();

  void showPreview(DipCmwPreviewDTO data);

  CmwSaveDataDTO getPreviewSaveData();

  void addFreeData(String currentConfigName);

  void removeSelectedPublication(String currentConfigName);

  void duplicateSelectedPublication(String currentConfigName);

  void setPaths(String publicationsSelectedFile, String configsSelectedFile);

  void setConfigsPath(String path);

  void setPublicationsPath(String path);

  void setPreviewConfigsPath(String path);

  void setPreviewPublicationsPath(String path);

  String getConfigurationsPath();

  String getPublicationsPath();

  String getPublicationsFileLabel();

  List<String> getConfigurations();

  List<RowsToColorDTO> getAliases();

  IDipCmwMainWindow getMainWindow();

  String browseForConfig(String selectedFilePath, String workspaceDir);

  String browseForPublications(String selectedFilePath, String workspaceDir);

  String getPath(String selectedFilePath, String workspaceDir, FileNameExtensionFilter filter);

  boolean askUser(String msg);

  List<String> getSelectedElementNames(List<InstanceIdentifier> publications, ComboboxChoicesDTO elements,
      String deviceTypeName);

  void addConfig(String configName, ComboboxChoicesDTO allowedPublications);

  void addPublications(List<InstanceIdentifier> publications, List<String> elementNames, String configName,
      OptionsForKey allowedPublications);

  void clearConfig();

  void removeTab();

  void updateButtons();

  void show();

  void hide();

  void close();

  boolean isVisible();

  void setTitle(String title);

  /**
   * post, register and unregister accept any object, leaving the event types and subscribers to
   * the implementation.
   */
  void post(Object object);

  void register(Object object);

  void unregister(Object object);
}
