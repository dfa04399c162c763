package research.ch.cern.unicos.plugins.olproc.cmw.view.events;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;

/**
 * Carries one configuration and the panel name it belongs to.
 */
public class SetCmwConfigurationDataEvent {
  private final String name;
  private final CmwConfig config;

  public SetCmwConfigurationDataEvent(final String name, final CmwConfig config) {
    this.name = name;
    this.config = config;
  }

  public String getName() {
    return name;
  }

  public CmwConfig getConfig() {
    return config;
  }
}
