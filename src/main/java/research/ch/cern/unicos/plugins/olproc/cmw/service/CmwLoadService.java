/*
 * Reads the CMW publications and configs XML files into their bound types through
 * XMLFileUtilities. Each call passes that file's CMW namespace constant, and read failures surface
 * as GenericOlprocException for the caller to handle.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.utils.CmwNamespaceConstants;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;

@Named
public class CmwLoadService {

  private final XMLFileUtilities xmlFileUtilities;

  @Inject
  CmwLoadService( XMLFileUtilities xmlFileUtilities) {
    this.xmlFileUtilities = xmlFileUtilities;
  }

  /**
   * Uses the publications namespace, which must match the one CmwSaveService writes, so saved
   * files can be loaded again.
   */
  public CmwPublications loadPublication( String filename ) throws GenericOlprocException {
    return xmlFileUtilities.loadGenericWithExtraNamespace( 
      filename, 
      CmwPublications.class , 
      CmwNamespaceConstants.PUBLICATIONS_NAMESPACE 
    );
  }

  public CmwConfigs loadConfigs( String filename ) throws GenericOlprocException {
    return xmlFileUtilities.loadGenericWithExtraNamespace( 
      filename, 
      CmwConfigs.class, 
      CmwNamespaceConstants.CONFIGS_NAMESPACE 
    );
  }
}
