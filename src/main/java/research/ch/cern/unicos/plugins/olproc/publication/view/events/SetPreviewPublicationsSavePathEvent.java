package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Sets the path the preview saves the publications to.
 */
public class SetPreviewPublicationsSavePathEvent extends PathEvent {
  /**
   * The preview saves the publications to this path.
   */
  public SetPreviewPublicationsSavePathEvent(final String path) {
    super(path);
  }
}
