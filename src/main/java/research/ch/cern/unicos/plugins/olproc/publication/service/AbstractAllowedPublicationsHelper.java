/*
 * Defines the two steps that AllowedPublicationsService needs from each kind of publication. One
 * maps a loaded allowed-publications file to options per device type. The other gives default row
 * values for an attribute of a type the file does not list.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.Map;

import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

/**
 * Builds the choices of one publication kind: from its allowed publications file, or from a spec
 * attribute.
 */
public abstract class AbstractAllowedPublicationsHelper {

  public abstract Map<String, OptionsForKey> getOptions(Object allowedPublicationsRaw,
      IDeviceTypeFactory deviceTypeFactory);

  /**
   * Called once for each attribute of each family of such a type.
   */
  public abstract RowValues getDefaultRowValues(AttributeType attribute, AttributeFamilyType attributeFamilyType,
      String deviceTypeName, IDeviceTypeFactory deviceTypeFactory);
}
