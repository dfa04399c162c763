package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.Map;

/**
 * The default values of a publication row, by column name.
 */
public class RowValues {
  private final Map<String, String> values;

  public RowValues(final Map<String, String> values) {
    this.values = values;
  }

  public String get(final String key) {
    // Returns null for a column that has no default value.
    return values.get(key);
  }
}
