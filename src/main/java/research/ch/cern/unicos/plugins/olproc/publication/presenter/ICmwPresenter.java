/*
 * Lists the calls a CMW view makes on its presenter: loading and saving the two CMW files,
 * generating the preview, clearing, browsing for paths and adding configurations and publications.
 * Most signatures match BaseDipCmwPresenter's shared methods, with ICmwView as the view type.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider.IDipCmwConfigPanelStaticDataProvider;

/**
 * What the CMW views ask of their presenter.
 */
public interface ICmwPresenter {
  /**
   * The publications path comes before the configs path, the reverse of CmwSaveDataDTO's
   * constructor.
   */
  void load(ICmwView view, String publicationsSelectedFile, String configsSelectedFile);

  void saveWithFilter(ICmwView view, CmwSaveDataDTO data);

  void saveWithoutFilter(ICmwView view, CmwSaveDataDTO data);

  void generatePreview(PreviewGenerationDTO previewGenerationDTO, ICmwView view);

  void clear(ICmwView view);

  void updateButtons(ICmwView view);

  void browseForConfig(String selectedFilePath, ICmwView view);

  void browseForPublications(String selectedFilePath, ICmwView view);

  void browseForPreviewConfigSavePath(ICmwView view);

  void browseForPreviewPublicationsSavePath(ICmwView view);

  void addConfig(ICmwView view, String configName);

  void addPublications(ICmwView view, String configName);

  IDipCmwConfigPanelStaticDataProvider getConfigPanelStaticDataProvider();
}
