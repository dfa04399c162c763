/*
 * Immutable record of one spec instance, set once by the constructor.
 * AbstractPublicationFilterService matches a publication against a spec table by comparing its
 * alias with getAlias of each instance.
 */
package research.ch.cern.unicos.plugins.olproc.common.dto;

/**
 * One device instance of the spec: its alias, device type and description.
 */
public class InstanceIdentifier {
  private final String alias;
  private final String deviceTypeName;
  private final String description;

  public InstanceIdentifier(final String alias, final String deviceTypeName, final String description) {
    this.alias = alias;
    this.deviceTypeName = deviceTypeName;
    this.description = description;
  }

  public String getAlias() {
    return alias;
  }

  public String getDeviceTypeName() {
    return deviceTypeName;
  }

  public String getDescription() {
    return description;
  }
}
