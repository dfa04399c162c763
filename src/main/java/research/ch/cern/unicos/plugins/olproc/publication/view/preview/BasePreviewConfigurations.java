/*
 * Titled panel owning a preview table; setData replaces the table's rows with the given lists, and
 * subclasses turn the rows back into a value of type C through getData.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;

/**
 * A preview table of configurations, filled from the preview rows and read back when saving.
 */
public abstract class BasePreviewConfigurations<C> extends JPanel {
  private static final long serialVersionUID = 1L;
  protected final JTable dataTable = new JTable();

  protected BasePreviewConfigurations(final ICmwView view) {
    this(view, "Configurations");
  }

  /**
   * Package-private so that the publications preview can reuse this class with its own title.
   */
  BasePreviewConfigurations(final ICmwView view, final String title) {
    super(new BorderLayout());
    setBorder(BorderFactory.createTitledBorder(title));
  }

  public abstract C getData();

  public void setData(final List<List<String>> rows) {
    // The cast holds for the table's default model, since a JTable built with no arguments creates
    // a DefaultTableModel.
    final DefaultTableModel model = (DefaultTableModel) dataTable.getModel();
    // Emptying first means showing the preview again replaces the rows instead of adding to them;
    // an empty list leaves an empty table.
    model.setRowCount(0);
    // Each inner list becomes one row, its strings filling the columns in order.
    rows.forEach(row -> model.addRow(row.toArray()));
  }
}
