// Stand-in for the host's resource package: its device types are read from a small definition
// file on the class path, one "device type;attribute family;attribute;primitive type" a line.
package research.ch.cern.unicos.updates.registry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

/**
 * A resource package: its device types.
 */
public class UabResource {
  private final Map<String, Map<String, AttributeFamilyType>> deviceTypes = new LinkedHashMap<>();

  public UabResource(final String definitionResource) {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        getClass().getClassLoader().getResourceAsStream(definitionResource), StandardCharsets.UTF_8))) {
      reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#")).forEach(line -> {
        final String[] parts = line.split(";");
        deviceTypes.computeIfAbsent(parts[0], type -> new LinkedHashMap<>())
            .computeIfAbsent(parts[1], AttributeFamilyType::new).getAttribute()
            .add(new AttributeType(parts[2], parts[3]));
      });
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public IDeviceTypeFactory getDeviceTypeFactory() {
    return new IDeviceTypeFactory() {
      @Override
      public List<String> getDeviceTypeNames() {
        return new ArrayList<>(deviceTypes.keySet());
      }

      @Override
      public List<AttributeFamilyType> getAttributeFamilies(final String deviceTypeName) {
        return new ArrayList<>(deviceTypes.getOrDefault(deviceTypeName, Collections.emptyMap()).values());
      }
    };
  }
}
