// Stand-in for the host's device type metamodel: an attribute family of a device type.
package research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A named family of attributes.
 */
public class AttributeFamilyType {
  private final String attributeFamilyName;
  private final List<AttributeType> attribute = new ArrayList<>();

  public AttributeFamilyType(final String attributeFamilyName) {
    this.attributeFamilyName = attributeFamilyName;
  }

  public String getAttributeFamilyName() {
    return attributeFamilyName;
  }

  public List<AttributeType> getAttribute() {
    return attribute;
  }
}
