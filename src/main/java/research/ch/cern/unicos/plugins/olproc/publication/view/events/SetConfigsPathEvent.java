package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Sets the path of the configs file selector.
 */
public class SetConfigsPathEvent extends PathEvent {
  /**
   * Posted once per call; the path is shown as given.
   */
  public SetConfigsPathEvent(final String path) {
    super(path);
  }
}
