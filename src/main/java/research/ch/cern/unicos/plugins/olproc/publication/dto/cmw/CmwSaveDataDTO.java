/*
 * Bundles a CmwDataDTO with the two files it is to be written to. It exposes the configurations
 * and publications directly, so a saver need not reach into the wrapped DTO.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.cmw;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;

/**
 * The CMW data to save with the paths of the two files to write.
 */
public class CmwSaveDataDTO {
  /**
   * Read on every call to getCmwConfigs and getCmwPublications, so it must not be null.
   */
  private final CmwDataDTO data;
  /**
   * Target path of the configurations. The publications go to publicationsSelectedFile.
   */
  private final String configsSelectedFile;
  private final String publicationsSelectedFile;

  public CmwSaveDataDTO(final CmwDataDTO data, final String configsSelectedFile, final String publicationsSelectedFile) {
    this.data = data;
    this.configsSelectedFile = configsSelectedFile;
    this.publicationsSelectedFile = publicationsSelectedFile;
  }

  public CmwConfigs getCmwConfigs() {
    return data.getCmwConfigs();
  }

  public CmwPublications getCmwPublications() {
    return data.getCmwPublications();
  }

  public String getConfigsSelectedFile() {
    return configsSelectedFile;
  }

  public String getPublicationsSelectedFile() {
    return publicationsSelectedFile;
  }
}
