/*
 * Renders one model column of a JTable as a centred check box and hands every other column to the
 * default text renderer.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of one column as a check box, ticked for true or "true"; other columns as text.
 */
public class CheckboxCellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  private final int column;
  private final JCheckBox checkBox = new JCheckBox();

  public CheckboxCellRenderer(final int column) {
    this.column = column;
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
  }

  @Override
  public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
      final boolean hasFocus, final int row, final int viewColumn) {
    // The comparison uses the model index, so the check box stays with its column when the user
    // drags columns into another order.
    if (table.convertColumnIndexToModel(viewColumn) != column) {
      return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, viewColumn);
    }
    // String.valueOf followed by parseBoolean ticks the box for Boolean.TRUE and for "true" in any
    // case. null, "yes" or "1" show it unticked.
    checkBox.setSelected(Boolean.parseBoolean(String.valueOf(value)));
    // One check box is reused for every cell, so its background is set on each call; otherwise a
    // selected row's colour would linger in later cells.
    checkBox.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    return checkBox;
  }
}
