package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.Collections;
import java.util.Map;

/**
 * The allowed publications of every device type.
 */
public class ComboboxChoicesDTO {
  private final Map<String, OptionsForKey> optionsPerDeviceType;

  public ComboboxChoicesDTO(final Map<String, OptionsForKey> optionsPerDeviceType) {
    this.optionsPerDeviceType = optionsPerDeviceType;
  }

  /**
   * Empty options for a device type that has none.
   */
  public OptionsForKey getOptionsForKey(final String deviceType) {
    // getOrDefault evaluates its argument first, so a new empty OptionsForKey is built on every
    // call, even when the key is present.
    return optionsPerDeviceType.getOrDefault(deviceType, new OptionsForKey(Collections.emptyMap()));
  }
}
