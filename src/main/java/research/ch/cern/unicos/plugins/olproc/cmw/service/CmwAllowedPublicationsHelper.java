/*
 * Builds default row values for the CMW publication table. It does so for a single metamodel
 * attribute, and for every entry of an allowed publications file grouped by device type. An
 * Element value is the PVSS attribute family returned by the config service with the element name
 * appended directly. For attributes, the Value type goes through CmwTypesConverter, so the
 * converter's mapping must already be loaded; CmwAllowedPublicationsService.getElements loads it
 * before delegating here.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.cmwallowedpublications.CmwAllowedPublication;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.cmwallowedpublications.CmwAllowedPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractAllowedPublicationsHelper;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsConfigService;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

@Named
public class CmwAllowedPublicationsHelper extends AbstractAllowedPublicationsHelper {

  private final CmwTypesConverter                 typesConverter;
  private final AllowedPublicationsConfigService  allowedPublicationsConfigService;

  @Inject
  CmwAllowedPublicationsHelper( CmwTypesConverter typesConverter,
                                AllowedPublicationsConfigService allowedPublicationsConfigService ) 
  {
    this.typesConverter = typesConverter;
    this.allowedPublicationsConfigService = allowedPublicationsConfigService;
  }


  /**
   * Direction and Time are fixed to "out" and "longlongnano" for every attribute; only Element,
   * Value and CMW Property depend on the attribute.
   */
  public RowValues getDefaultRowValues( AttributeType attribute, AttributeFamilyType attributeFamilyType, String deviceTypeName, IDeviceTypeFactory deviceTypeFactory ) {
    Map<String, String> values = new HashMap<>();
    values.put( "Direction", "out" );
    values.put( "Time", "longlongnano" );
    values.put( "Device Type", deviceTypeName );

    // No separator is inserted: a family string "F" and an attribute name "N" give "FN".
    values.put( "Element", allowedPublicationsConfigService.getPVSSAttributeFamily( attribute.getAttributeName(), deviceTypeName, deviceTypeFactory )
                + attribute.getAttributeName() );

    String primitiveType = attribute.getPrimitiveType();
    // A primitive type with no mapping entry is kept unchanged. If the mapping never loaded, the
    // map is empty and every type passes through as is.
    String type = typesConverter.getType( primitiveType ).orElse( primitiveType );
    values.put( "Value", type );
    values.put( "CMW Property", allowedPublicationsConfigService.getElementFromAllowedPublicationName( attribute.getAttributeName() ) );

    return new RowValues( values );
  }

  /**
   * The raw object is cast without a check, so anything other than CmwAllowedPublications raises
   * ClassCastException.
   */
  public Map<String, OptionsForKey> getOptions( Object allowedPublicationsRaw, IDeviceTypeFactory deviceTypeFactory ) {
    Map<String, OptionsForKey> data = new HashMap<>();
    
    CmwAllowedPublications allowedPublications = (CmwAllowedPublications) allowedPublicationsRaw;

    // groupingBy rejects a null device type with NullPointerException.
    Map<String, List<CmwAllowedPublication>> publicationsPerDeviceType = allowedPublications //
        .getCmwAllowedPublication() //
        .stream() //
        .collect( Collectors.groupingBy( CmwAllowedPublication::getDeviceType, Collectors.toList() ) );

    for(  Map.Entry<String, List< CmwAllowedPublication >> deviceType : publicationsPerDeviceType.entrySet() ) { 
        // Keys are element names derived from each publication. If two publications of the same
        // device type derive the same key, Collectors.toMap throws IllegalStateException.
        Map<String, RowValues> publicationOptionsForDeviceType = deviceType //
            .getValue() //
            .stream() //
            .collect( Collectors.toMap( pub -> allowedPublicationsConfigService.getElementFromAllowedPublicationName( pub.getElementName() ), // key
                                        pub -> getDefaultValuesForElement( pub, deviceTypeFactory, deviceType.getKey() ) ) ); // value
            
        data.put( deviceType.getKey(), new OptionsForKey( publicationOptionsForDeviceType ) );
    }
    
    return data;
  }

  /**
   * Unlike attribute defaults, Direction, Value and Time come from the publication entry itself,
   * and Free Data always starts as "false".
   */
  private RowValues getDefaultValuesForElement(CmwAllowedPublication publication, IDeviceTypeFactory deviceTypeFactory, String deviceType) {
    Map<String, String> defaultValues = new HashMap<>();

    defaultValues.put( "Free Data", "false" );
    defaultValues.put( "Device Type", publication.getDeviceType() );
    defaultValues.put( "CMW Property", allowedPublicationsConfigService.getElementFromAllowedPublicationName( publication.getElementName() ) );
    // This repeats the CMW Property derivation so that Element can be built from the same element
    // name, prefixed with its family.
    String elementName = allowedPublicationsConfigService.getElementFromAllowedPublicationName( publication.getElementName() );
    defaultValues.put( "Element", allowedPublicationsConfigService.getPVSSAttributeFamily( elementName, deviceType, deviceTypeFactory ) + elementName );
    defaultValues.put( "Direction", publication.getDirection() );
    defaultValues.put( "Value", publication.getValue() );
    defaultValues.put( "Time", publication.getTime() );

    return new RowValues( defaultValues );
  }
}
