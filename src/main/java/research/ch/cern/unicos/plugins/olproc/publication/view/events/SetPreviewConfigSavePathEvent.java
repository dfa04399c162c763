package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Sets the path the preview saves the configs to.
 */
public class SetPreviewConfigSavePathEvent extends PathEvent {
  /**
   * The preview saves the configs to this path.
   */
  public SetPreviewConfigSavePathEvent(final String path) {
    super(path);
  }
}
