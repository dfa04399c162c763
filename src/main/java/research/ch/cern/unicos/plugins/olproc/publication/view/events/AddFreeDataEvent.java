package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Adds a free-data row to the configuration's data table.
 */
public class AddFreeDataEvent extends ConfigPanelEvent {
  /**
   * configName names the configuration whose table gets the row.
   */
  public AddFreeDataEvent(final String configName) {
    super(configName);
  }
}
