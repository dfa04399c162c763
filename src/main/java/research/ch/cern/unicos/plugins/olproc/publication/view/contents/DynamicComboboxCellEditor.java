package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;

/**
 * A combo box editor offering the elements allowed for the row's device type; on a free-data row it
 * also takes free text.
 */
public class DynamicComboboxCellEditor extends SimpleDynamicComboboxCellEditor {
  private static final long serialVersionUID = 1L;
  private final transient ComboboxChoicesDTO choices;
  private final int deviceTypeColumn;

  public DynamicComboboxCellEditor(final ComboboxChoicesDTO choices, final int freeDataColumn,
      final int deviceTypeColumn) {
    // The fixed list stays empty; getChoices below supplies the choices.
    super(freeDataColumn, Collections.emptyList());
    this.choices = choices;
    this.deviceTypeColumn = deviceTypeColumn;
  }

  @Override
  protected List<String> getChoices(final JTable table, final int row) {
    // row is a model index, as the base class converts it. A null device type cell is looked up
    // under the key "null".
    return choices.getOptionsForKey(String.valueOf(table.getModel().getValueAt(row, deviceTypeColumn)))
        .getElementNames();
  }
}
