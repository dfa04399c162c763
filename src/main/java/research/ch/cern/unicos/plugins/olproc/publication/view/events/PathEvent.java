package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * A path for one file selector to show.
 */
public abstract class PathEvent {
  private final String path;

  /**
   * The path is kept as given; a null path is not rejected here.
   */
  protected PathEvent(final String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
