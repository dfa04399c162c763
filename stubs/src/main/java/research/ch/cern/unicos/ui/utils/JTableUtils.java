// Stand-in for the host application's table utilities.
package research.ch.cern.unicos.ui.utils;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table helpers of the host.
 */
public final class JTableUtils {
  private JTableUtils() {
  }

  /**
   * Appends a row to a table whose model is a DefaultTableModel.
   */
  public static void addNewRow(final JTable table, final Object[] row) {
    ((DefaultTableModel) table.getModel()).addRow(row);
  }
}
