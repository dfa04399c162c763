/*
 * Gives the shared publication filter its CMW hooks: reading the list out of a container, building
 * new containers, and reading free-data, alias and device type from each publication.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import java.util.List;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractPublicationFilterService;

@Named
public class CmwPublicationFilterService extends AbstractPublicationFilterService< CmwPublications, CmwPublication > {

  @Override
  public CmwPublications transform( CmwPublications data ) {
    // Builds a new container whose list holds the same publication objects, so a change to one
    // publication shows up in both containers.
    CmwPublications publications = new CmwPublications();
    publications.getCmwPublication().addAll( data.getCmwPublication() );
    return publications;
  }

  @Override
  protected List< CmwPublication > getCollection( CmwPublications data ) {
    return data.getCmwPublication();
  }

  @Override
  protected CmwPublications convertToOutput( List< CmwPublication > validPublications ) {
    // Wraps the publications that passed the filter in a new container, ready for writing.
    CmwPublications publications = new CmwPublications();
    publications.getCmwPublication().addAll( validPublications );
    return publications;
  }

  @Override
  protected boolean isFreeData( CmwPublication publication ) {
    return publication.isFreeData();
  }

  @Override
  protected String getAlias( CmwPublication publication ) {
    return publication.getAlias();
  }

  @Override
  protected String getDeviceType( CmwPublication publication ) {
    return publication.getDeviceType();
  }
}
