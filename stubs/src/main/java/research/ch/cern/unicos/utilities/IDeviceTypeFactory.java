// Stand-in for the host's device type factory: the device types of the resource package.
package research.ch.cern.unicos.utilities;

import java.util.List;

import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;

/**
 * The device types of a resource package and their attribute families.
 */
public interface IDeviceTypeFactory {
  List<String> getDeviceTypeNames();

  /**
   * The attribute families of the device type; none for an unknown type.
   */
  List<AttributeFamilyType> getAttributeFamilies(String deviceTypeName);
}
