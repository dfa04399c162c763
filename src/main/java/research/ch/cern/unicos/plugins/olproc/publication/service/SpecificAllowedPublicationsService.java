package research.ch.cern.unicos.plugins.olproc.publication.service;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * Gives the allowed publications of one publication kind.
 */
public interface SpecificAllowedPublicationsService {
  /**
   * Builds the combo box choices for the given resource package from the file at configPath.
   */
  ComboboxChoicesDTO getElements(UabResource currentUabResource, String configPath);
}
