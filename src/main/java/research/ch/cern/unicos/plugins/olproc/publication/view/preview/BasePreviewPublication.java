package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;

/**
 * A preview table of publications, filled from the preview rows and read back when saving.
 */
public abstract class BasePreviewPublication<P> extends BasePreviewConfigurations<P> {
  private static final long serialVersionUID = 1L;

  protected BasePreviewPublication(final ICmwView view) {
    // Shares the table handling of the configurations preview and changes only the title.
    super(view, "Publications");
  }
}
