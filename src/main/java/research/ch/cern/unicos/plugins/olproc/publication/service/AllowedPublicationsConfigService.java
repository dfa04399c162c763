package research.ch.cern.unicos.plugins.olproc.publication.service;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

/**
 * Name rules of the allowed publications.
 */
@Named
public class AllowedPublicationsConfigService {

  /**
   * The part of the name after its last dot, or the whole name when it has none.
   */
  public String getElementFromAllowedPublicationName(final String name) {
    // e.g. a.b.c gives c; abc gives abc, since lastIndexOf returns -1; a trailing dot gives the
    // empty string.
    return name.substring(name.lastIndexOf('.') + 1);
  }

  /**
   * The name of the attribute family of the device type that holds the attribute, followed by a
   * dot, or the empty string when no family holds it.
   */
  public String getPVSSAttributeFamily(final String attribute, final String deviceType,
      final IDeviceTypeFactory deviceTypeFactory) {
    // The first family that holds the attribute wins; e.g. a family named F gives "F.".
    for (AttributeFamilyType family : deviceTypeFactory.getAttributeFamilies(deviceType)) {
      if (family.getAttribute().stream().anyMatch(a -> a.getAttributeName().equals(attribute))) {
        return family.getAttributeFamilyName() + ".";
      }
    }
    return "";
  }
}
