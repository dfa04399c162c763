package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Removes the selected row of the configuration's data table.
 */
public class RemoveSelectedPublicationEvent extends ConfigPanelEvent {
  /**
   * Acts on the selected row of the named configuration's table.
   */
  public RemoveSelectedPublicationEvent(final String configName) {
    super(configName);
  }
}
