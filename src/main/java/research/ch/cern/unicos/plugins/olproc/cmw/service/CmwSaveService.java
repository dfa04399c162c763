/*
 * Writes CMW configs and publications back to XML. Configs are written directly through
 * XMLFileUtilities. Publications go through GenericPublicationSaveService together with the CMW
 * namespace and the CMW filter service, either checked against specification tables or saved
 * without that check.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.utils.CmwNamespaceConstants;
import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.publication.service.GenericPublicationSaveService;

@Named
public class CmwSaveService {

  private final XMLFileUtilities                 xmlFileUtilities;
  private final CmwPublicationFilterService      publicationFilterService;
  private final GenericPublicationSaveService    genericPublicationSaveService;

  @Inject
  CmwSaveService( XMLFileUtilities xmlFileUtilities,
                  CmwPublicationFilterService publicationFilterService,
                  GenericPublicationSaveService genericPublicationSaveService ) 
  {
    this.xmlFileUtilities = xmlFileUtilities;
    this.publicationFilterService = publicationFilterService;
    this.genericPublicationSaveService = genericPublicationSaveService;
  }

  /**
   * Only this variant forwards the tables, so that saved publications can be checked against the
   * specification.
   */
  public < T extends TableDataStorage > void savePublicationsWithFilter( String filename, CmwPublications data, List<T> tables ) throws GenericOlprocException {
    genericPublicationSaveService.savePublicationsWithFilter( filename, CmwNamespaceConstants.PUBLICATIONS_NAMESPACE, 
                                                              publicationFilterService, data, tables );
  }

  /**
   * The tables parameter is accepted but not forwarded; it keeps the signature the same as the
   * filtered variant so both fit the presenter's TriConsumer.
   */
  public < T extends TableDataStorage > void savePublicationsNoFilter(String filename, CmwPublications data, List<T> tables) throws GenericOlprocException {
    genericPublicationSaveService.savePublicationsNoFilter( filename, CmwNamespaceConstants.PUBLICATIONS_NAMESPACE, 
                                                            publicationFilterService, data );
  }

  public void saveConfigs( String filename, CmwConfigs data ) throws GenericOlprocException {
    // Configs skip the publication filter and are written in one step.
    xmlFileUtilities.saveGenericWithoutNamespace( filename, data, CmwNamespaceConstants.CONFIGS_NAMESPACE );
  }
}
