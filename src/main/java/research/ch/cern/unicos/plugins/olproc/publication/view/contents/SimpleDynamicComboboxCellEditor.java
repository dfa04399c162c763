package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * A combo box editor offering a fixed list; on a free-data row it also takes free text.
 */
public class SimpleDynamicComboboxCellEditor extends DefaultCellEditor {
  private static final long serialVersionUID = 1L;
  private final int freeDataColumn;
  /**
   * Returned as is for every row.
   */
  private final List<String> choices;

  public SimpleDynamicComboboxCellEditor(final int freeDataColumn, final List<String> choices) {
    super(new JComboBox<String>());
    this.freeDataColumn = freeDataColumn;
    this.choices = choices;
  }

  /**
   * The choices offered for the row, a model row index.
   */
  protected List<String> getChoices(final JTable table, final int row) {
    return choices;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
      final int row, final int column) {
    // The table may be sorted, so the view row is converted; getChoices and the free-data lookup
    // both expect a model row.
    final int modelRow = table.convertRowIndexToModel(row);
    final JComboBox<String> comboBox = (JComboBox<String>) getComponent();
    // A fresh model for each edit, so choices from another row's device type do not carry over.
    final DefaultComboBoxModel<String> model =
        new DefaultComboBoxModel<>(getChoices(table, modelRow).toArray(new String[0]));
    // A value outside the choices is offered too, so opening and leaving the cell keeps it.
    if (value != null && model.getIndexOf(value) < 0) {
      // Example: choices [a, b] and the value "x" give [x, a, b].
      model.insertElementAt(String.valueOf(value), 0);
    }
    comboBox.setModel(model);
    // Free text is allowed only when the free-data cell reads "true", in any case.
    comboBox.setEditable(Boolean.parseBoolean(String.valueOf(table.getModel().getValueAt(modelRow, freeDataColumn))));
    // Called last, so the base editor selects the value in the new model.
    return super.getTableCellEditorComponent(table, value, isSelected, row, column);
  }
}
