/*
 * Supplies the CMW allowed publication choices. It reloads the CMW types mapping and then
 * delegates to the shared AllowedPublicationsService, passing the CMW publications class and the
 * CMW helper that builds each row's defaults.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.cmwallowedpublications.CmwAllowedPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.service.SpecificAllowedPublicationsService;
import research.ch.cern.unicos.updates.registry.UabResource;

@Named
public class CmwAllowedPublicationsService implements SpecificAllowedPublicationsService {

  private final CmwTypesConverter         typesConverter;
  private final CmwAllowedPublicationsHelper       cmwAllowedPublicationsHelper;
  private final AllowedPublicationsService allowedPublicationsService;
  
  @Inject
  CmwAllowedPublicationsService( CmwTypesConverter typesConverter,
                                 CmwAllowedPublicationsHelper cmwAllowedPublicationsHelper,
                                 AllowedPublicationsService allowedPublicationsService  )
  {
    this.typesConverter = typesConverter;
    this.cmwAllowedPublicationsHelper = cmwAllowedPublicationsHelper;
    this.allowedPublicationsService = allowedPublicationsService;
  }
  
  public ComboboxChoicesDTO getElements( UabResource currentUabResource, String configPath ) {
    // Must run before delegating, because the helper's attribute defaults read this mapping.
    // Reloading on each call picks up a changed mapping path from the session.
    typesConverter.initialize();
    return allowedPublicationsService.getElements(currentUabResource, configPath, CmwAllowedPublications.class, cmwAllowedPublicationsHelper );
  }
}
