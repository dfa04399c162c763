package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * A command for the panel of one configuration.
 */
public abstract class ConfigPanelEvent {
  private final String configName;

  /**
   * The name selects the configuration whose panel acts.
   */
  protected ConfigPanelEvent(final String configName) {
    this.configName = configName;
  }

  public String getConfigName() {
    return configName;
  }
}
