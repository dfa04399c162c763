package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The elements allowed for one device type, each with its default row values.
 */
public class OptionsForKey {
  private final Map<String, RowValues> rowValuesPerElement;

  public OptionsForKey(final Map<String, RowValues> rowValuesPerElement) {
    this.rowValuesPerElement = rowValuesPerElement;
  }

  public Optional<RowValues> getRowValuesForKey(final String element) {
    // Empty both for an element missing from the map and for one mapped to null.
    return Optional.ofNullable(rowValuesPerElement.get(element));
  }

  /**
   * The element names, sorted, as a combo box offers them.
   */
  public List<String> getElementNames() {
    // Only a copy is sorted, so the map's own order is left alone. Natural String order puts upper
    // case first: e.g. Zeta sorts before alpha.
    final List<String> names = new ArrayList<>(rowValuesPerElement.keySet());
    Collections.sort(names);
    return names;
  }
}
