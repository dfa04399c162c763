/*
 * Pairs the editor's CmwConfigs with its CmwPublications so they travel as one value.
 * CmwSaveDataDTO wraps it with target file paths and reads both back through its getters.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto.cmw;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;

/**
 * The CMW configurations and publications of the editor.
 */
public class CmwDataDTO {
  private final CmwConfigs cmwConfigs;
  private final CmwPublications cmwPublications;

  public CmwDataDTO(final CmwConfigs cmwConfigs, final CmwPublications cmwPublications) {
    this.cmwConfigs = cmwConfigs;
    this.cmwPublications = cmwPublications;
  }

  public CmwConfigs getCmwConfigs() {
    return cmwConfigs;
  }

  public CmwPublications getCmwPublications() {
    return cmwPublications;
  }
}
