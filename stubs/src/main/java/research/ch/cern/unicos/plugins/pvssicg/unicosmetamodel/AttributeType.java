// Stand-in for the host's device type metamodel: one attribute of a device type.
package research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel;

/**
 * An attribute and its primitive type.
 */
public class AttributeType {
  private final String attributeName;
  private final String primitiveType;

  public AttributeType(final String attributeName, final String primitiveType) {
    this.attributeName = attributeName;
    this.primitiveType = primitiveType;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public String getPrimitiveType() {
    return primitiveType;
  }
}
