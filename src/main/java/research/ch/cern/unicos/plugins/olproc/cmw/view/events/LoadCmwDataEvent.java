package research.ch.cern.unicos.plugins.olproc.cmw.view.events;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;

/**
 * Carries the configurations and publications to show, plus the allowed choices, from the loader
 * to CmwContentsPanel.
 */
public class LoadCmwDataEvent {
  private final CmwConfigs configs;
  private final CmwPublications publications;
  /**
   * Used as the choices for every panel built from this event, for configurations and publications
   * alike.
   */
  private final ComboboxChoicesDTO allowedPublications;

  public LoadCmwDataEvent(final CmwConfigs configs, final CmwPublications publications,
      final ComboboxChoicesDTO allowedPublications) {
    this.configs = configs;
    this.publications = publications;
    this.allowedPublications = allowedPublications;
  }

  public CmwConfigs getConfigs() {
    return configs;
  }

  public CmwPublications getPublications() {
    return publications;
  }

  public ComboboxChoicesDTO getAllowedPublications() {
    return allowedPublications;
  }
}
