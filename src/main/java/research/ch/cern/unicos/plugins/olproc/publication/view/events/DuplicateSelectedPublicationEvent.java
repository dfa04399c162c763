package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Duplicates the selected row of the configuration's data table.
 */
public class DuplicateSelectedPublicationEvent extends ConfigPanelEvent {
  /**
   * Acts on the selected row of the named configuration's table.
   */
  public DuplicateSelectedPublicationEvent(final String configName) {
    super(configName);
  }
}
