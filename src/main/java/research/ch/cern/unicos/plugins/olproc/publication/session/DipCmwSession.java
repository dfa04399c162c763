package research.ch.cern.unicos.plugins.olproc.publication.session;

import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * Session of a publication editor: the allowed publications file and the resource package the host
 * has open.
 */
public class DipCmwSession {
  /** The allowed publications file, a "classpath:" resource or a file path */
  protected String configPath;

  /**
   * Null until the host sets it.
   */
  private UabResource currentUabResource;

  /**
   * There is no setter here; subclasses assign configPath, else it stays null.
   */
  public String getConfigPath() {
    return configPath;
  }

  public UabResource getCurrentUabResource() {
    return currentUabResource;
  }

  public void setCurrentUabResource(final UabResource currentUabResource) {
    this.currentUabResource = currentUabResource;
  }
}
