/*
 * Carries a configuration name and the allowed-publication choices from DipCmwView.addConfig to
 * whichever registered subscriber handles it.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;

/**
 * Adds a configuration tab, with the choices its combo boxes offer.
 */
public class AddConfigEvent {
  private final String configName;
  /**
   * Named elements but holds the ComboboxChoicesDTO passed as the allowed publications.
   */
  private final ComboboxChoicesDTO elements;

  public AddConfigEvent(final String configName, final ComboboxChoicesDTO elements) {
    this.configName = configName;
    this.elements = elements;
  }

  public String getConfigName() {
    return configName;
  }

  public ComboboxChoicesDTO getElements() {
    return elements;
  }
}
