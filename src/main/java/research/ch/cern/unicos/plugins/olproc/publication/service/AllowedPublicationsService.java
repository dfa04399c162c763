/*
 * Builds the ComboboxChoicesDTO of one kind of publication in two passes. First the helper maps
 * the allowed-publications file, loaded from the classpath, to options per device type. Then each
 * device type of the resource that is still missing gets one option per attribute of its families,
 * with default row values from the helper. If the file fails to load, the error is reported and
 * the second pass alone fills the choices.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;
import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Builds the combo box choices: the allowed publications file for the device types it lists, the
 * attributes of the resource package for the others.
 */
@Named
public class AllowedPublicationsService {
  private final XmlClasspathResourceLoader xmlClasspathResourceLoader;
  private final IOlprocEventHandler eventHandler;

  @Inject
  AllowedPublicationsService(final XmlClasspathResourceLoader xmlClasspathResourceLoader,
      final IOlprocEventHandler eventHandler) {
    this.xmlClasspathResourceLoader = xmlClasspathResourceLoader;
    this.eventHandler = eventHandler;
  }

  public ComboboxChoicesDTO getElements(final UabResource resource, final String configPath, final Class<?> clazz,
      final AbstractAllowedPublicationsHelper helper) {
    final IDeviceTypeFactory deviceTypeFactory = resource.getDeviceTypeFactory();
    // Keyed by device type name. Entries from the file win, since the fallback below fills only
    // the missing types.
    final Map<String, OptionsForKey> options = new HashMap<>();
    try {
      options.putAll(helper.getOptions(xmlClasspathResourceLoader.loadResource(configPath, clazz), deviceTypeFactory));
    } catch (GenericOlprocException e) {
      eventHandler.handleError("Error while reading file " + configPath, UserReportGenerator.type.DATA, e);
    }
    for (String deviceType : deviceTypeFactory.getDeviceTypeNames()) {
      if (!options.containsKey(deviceType)) {
        final Map<String, RowValues> rows = new LinkedHashMap<>();
        for (AttributeFamilyType family : deviceTypeFactory.getAttributeFamilies(deviceType)) {
          for (AttributeType attribute : family.getAttribute()) {
            // Two attributes with the same name in different families share one key, and the later
            // family's values replace the earlier.
            rows.put(attribute.getAttributeName(),
                helper.getDefaultRowValues(attribute, family, deviceType, deviceTypeFactory));
          }
        }
        // A type with no attribute families still gets an entry, with no elements to offer.
        options.put(deviceType, new OptionsForKey(rows));
      }
    }
    return new ComboboxChoicesDTO(options);
  }
}
