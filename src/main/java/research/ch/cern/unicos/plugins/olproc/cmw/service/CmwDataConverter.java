/*
 * Gives the shared DIP/CMW data converter its CMW-specific hooks: how to take publication and
 * config lists out of their containers, how to read a publication's device type, and how to
 * flatten a single publication or config into a fixed-order list of strings for table rows.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import java.util.Arrays;
import java.util.List;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractDipCmwDataConverter;

@Named
public class CmwDataConverter extends AbstractDipCmwDataConverter<CmwPublications, CmwPublication, CmwConfigs, CmwConfig> {

  @Override
  protected List<CmwPublication> extractPublications(CmwPublications publicationsComposite) {
    return publicationsComposite.getCmwPublication();
  }

  @Override
  protected List<CmwConfig> extractConfigs(CmwConfigs configComposite) {
    return configComposite.getCmwConfig();
  }

  @Override
  protected String getPublicationDeviceType( CmwPublication publication ) {
    return publication.getDeviceType();
  }

  @Override
  public List<String> publicationToListOfValues( CmwPublication publication ) {
    // The position of each field sets its column, so this order must match the publication table
    // layout. There are 11 values, and freeData becomes "true" or "false". Arrays.asList gives a
    // fixed-size list.
    return Arrays.asList(
      publication.getAlias(),
      publication.getCmwConfig(),
      publication.getDpe(),
      publication.getDeviceType(),
      publication.getCmwDevice(),
      publication.getProperty(),
      publication.getDirection(),
      publication.getValue(),
      publication.getTime(),
      publication.getDescription(),
      String.valueOf( publication.isFreeData() )
    );
  }

  @Override
  public List<String> configToListOfValues( CmwConfig config ) {
    // There are 11 columns in fixed order; the default-server flag is turned into "true" or
    // "false", while the other fields are passed through as strings.
    return Arrays.asList(
      config.getConfigName(),
      config.getDomain(),
      config.getProject(),
      config.getSystem(),
      config.getSubsystem(),
      config.getFec(),
      config.getAccelerator(),
      config.getAcceleratorZone(),
      config.getCmwServer(),
      String.valueOf( config.isDefaultCmwServer() ),
      config.getPpm()
    );
  }
}
