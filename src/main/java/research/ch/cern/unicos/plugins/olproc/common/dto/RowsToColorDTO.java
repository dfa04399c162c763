package research.ch.cern.unicos.plugins.olproc.common.dto;

import java.util.List;

/**
 * The aliases of one device type that the host colours in its spec tables.
 */
public class RowsToColorDTO {
  private final String deviceTypeName;
  private final List<String> aliases;

  public RowsToColorDTO(final String deviceTypeName, final List<String> aliases) {
    this.deviceTypeName = deviceTypeName;
    // The list is kept by reference, not copied, so later changes made by the caller show through
    // the getter.
    this.aliases = aliases;
  }

  public String getDeviceTypeName() {
    return deviceTypeName;
  }

  public List<String> getAliases() {
    return aliases;
  }
}
