package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider;

/**
 * The column names of a configuration panel's tables.
 */
public interface IDipCmwConfigPanelStaticDataProvider {
  /**
   * The headers of the publisher table, in column order.
   */
  String[] getPublisherTableColumnNames();

  /**
   * The headers of the data table, in column order.
   */
  String[] getDataTableColumnNames();
}
