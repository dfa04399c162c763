package research.ch.cern.unicos.plugins.olproc.publication.util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JTable;

/**
 * Builds publication and configuration beans from table rows. Template tables (a configuration's
 * panel) are read with offset 0 and the panel's configuration name; preview tables and data with
 * offset 1, the configuration name read from the row.
 */
public abstract class TableDataExtractor<P, C> {
  /**
   * Passed as the offset for preview rows; template rows are read with offset 0.
   */
  private static final int PREVIEW_OFFSET = 1;
  /**
   * In a preview publication row the configuration name is in column 1; in a preview configuration
   * row it is in column 0.
   */
  private static final int PUBLICATION_CONFIG_NAME_COLUMN = 1;
  private static final int CONFIG_NAME_COLUMN = 0;

  protected abstract P createPublication(String currentConfigName, List<String> rowData, int offset);

  protected abstract C createConfig(String currentConfigName, List<String> realData, int offset);

  public List<P> getPublicationsFromPreviewTable(final JTable table) {
    return getPublicationsFromPreviewData(getRows(table));
  }

  public List<P> getPublicationsFromPreviewData(final List<List<String>> data) {
    // Every row needs at least two cells, else get(1) throws IndexOutOfBoundsException; an empty
    // name cell gives a null configuration name.
    return data.stream().map(row -> createPublication(row.get(PUBLICATION_CONFIG_NAME_COLUMN), row, PREVIEW_OFFSET))
        .collect(Collectors.toList());
  }

  public List<P> getPublicationsFromTemplateTable(final JTable table, final String currentConfigName) {
    return getRows(table).stream().map(row -> createPublication(currentConfigName, row, 0)).collect(Collectors.toList());
  }

  public List<C> getConfigFromPreviewTable(final JTable configurationsTable) {
    return getConfigFromPreviewData(getRows(configurationsTable));
  }

  public List<C> getConfigFromPreviewData(final List<List<String>> rawData) {
    // Each row needs at least one cell; an empty first cell gives a null configuration name.
    return rawData.stream().map(row -> createConfig(row.get(CONFIG_NAME_COLUMN), row, PREVIEW_OFFSET))
        .collect(Collectors.toList());
  }

  public List<C> getConfigFromTemplateTable(final JTable configurationsTable, final String currentConfigName) {
    return getRows(configurationsTable).stream().map(row -> createConfig(currentConfigName, row, 0))
        .collect(Collectors.toList());
  }

  /**
   * Each cell as the text of its value; an empty cell stays null. A cell being edited is committed
   * first.
   */
  private static List<List<String>> getRows(final JTable table) {
    // Without this, the text being typed is not yet in the model and would be missing from the
    // rows read. If the editor refuses to stop, the old value is read.
    if (table.isEditing()) {
      table.getCellEditor().stopCellEditing();
    }
    final List<List<String>> rows = new ArrayList<>();
    // Rows and columns are read from the model, so sorting, filtering or moving columns in the
    // view does not change the order or content returned.
    for (int row = 0; row < table.getModel().getRowCount(); row++) {
      final List<String> cells = new ArrayList<>();
      for (int column = 0; column < table.getModel().getColumnCount(); column++) {
        final Object value = table.getModel().getValueAt(row, column);
        // Null stays null rather than becoming the text "null".
        cells.add(value == null ? null : String.valueOf(value));
      }
      rows.add(cells);
    }
    return rows;
  }
}
