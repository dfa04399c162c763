/*
 * Pairs a device type name with the list of its instances. The list is stored as passed, so later
 * changes the caller makes to it show through getInstances.
 */
package research.ch.cern.unicos.plugins.olproc.common.dto;

import java.util.List;

/**
 * One spec table: the instances of one device type.
 */
public class TableDataStorage {
  private final String deviceTypeName;
  private final List<InstanceIdentifier> instances;

  public TableDataStorage(final String deviceTypeName, final List<InstanceIdentifier> instances) {
    this.deviceTypeName = deviceTypeName;
    this.instances = instances;
  }

  public String getDeviceTypeName() {
    return deviceTypeName;
  }

  public List<InstanceIdentifier> getInstances() {
    return instances;
  }
}
