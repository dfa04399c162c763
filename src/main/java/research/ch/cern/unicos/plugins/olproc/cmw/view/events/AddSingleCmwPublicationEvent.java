package research.ch.cern.unicos.plugins.olproc.cmw.view.events;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;

/**
 * Carries one publication and the configuration name of the panel that should receive it.
 */
public class AddSingleCmwPublicationEvent {
  private final String name;
  private final CmwPublication publication;

  public AddSingleCmwPublicationEvent(final String name, final CmwPublication publication) {
    this.name = name;
    this.publication = publication;
  }

  public String getName() {
    return name;
  }

  public CmwPublication getPublication() {
    return publication;
  }
}
