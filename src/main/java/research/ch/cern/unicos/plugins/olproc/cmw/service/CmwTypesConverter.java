/*
 * Holds a mapping from original to transformed type names for CMW values. initialize loads it from
 * a classpath XML resource whose path is read from session storage, and getType reads from it.
 * getType answers empty for every type until initialize has succeeded at least once.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.cmwmappingtypes.CmwMappingType;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.cmwmappingtypes.CmwMappingTypes;
import research.ch.cern.unicos.plugins.olproc.cmw.session.CmwSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.publication.service.XmlClasspathResourceLoader;
import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class CmwTypesConverter {

  /**
   * Not final, because each successful initialize replaces the whole map.
   */
  private Map<String, String> typesMapping = new HashMap<>();
  private final CmwSessionDataStorage  cmwSessionStorage;
  private final IOlprocEventHandler errorHandler;
  private final XmlClasspathResourceLoader xmlClasspathResourceLoader;

  @Inject
  CmwTypesConverter( CmwSessionDataStorage cmwSessionStorage, IOlprocEventHandler errorHandler, XmlClasspathResourceLoader xmlClasspathResourceLoader ) {
    this.cmwSessionStorage = cmwSessionStorage;
    this.errorHandler = errorHandler;
    this.xmlClasspathResourceLoader = xmlClasspathResourceLoader;
  }

  void initialize() {
    try {
      CmwMappingTypes types = xmlClasspathResourceLoader.loadResource(
        cmwSessionStorage.getTypesMappingPath(),
        CmwMappingTypes.class 
      );

      // Collectors.toMap throws IllegalStateException on a repeated original type and
      // NullPointerException on a null transformed type. Neither is caught below, since only
      // GenericOlprocException is caught.
      typesMapping = types.getCmwMappingType().stream()
          .collect( Collectors.toMap( CmwMappingType::getOriginalType, CmwMappingType::getTransformedType ) );
    } catch( GenericOlprocException e ) {
      // On a read failure the previous mapping stays in place; at first that is an empty map.
      errorHandler.handleError( "Error while reading file " + cmwSessionStorage.getTypesMappingPath(), UserReportGenerator.type.DATA, e );
    }
  }

  Optional<String> getType( String baseType ) {
    // An empty Optional means no mapping; callers fall back to the original type.
    return Optional.ofNullable( typesMapping.get( baseType ) );
  }
}
