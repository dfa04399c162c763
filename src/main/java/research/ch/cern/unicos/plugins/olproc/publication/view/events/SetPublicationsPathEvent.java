package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Sets the path of the publications file selector.
 */
public class SetPublicationsPathEvent extends PathEvent {
  /**
   * Posted once per call; the path is shown as given.
   */
  public SetPublicationsPathEvent(final String path) {
    super(path);
  }
}
