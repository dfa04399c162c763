package research.ch.cern.unicos.plugins.olproc.publication.dto;

/**
 * The alias and device type of one publication row.
 */
public class GenericPublicationDTO {
  private final String alias;
  private final String deviceType;

  /**
   * Alias and device type are stored unchecked, so either may be null.
   */
  public GenericPublicationDTO(final String alias, final String deviceType) {
    this.alias = alias;
    this.deviceType = deviceType;
  }

  public String getAlias() {
    return alias;
  }

  public String getDeviceType() {
    return deviceType;
  }
}
