/*
 * Stacks the configs selector above the publications selector under a File location border and
 * exposes their paths to the view. On each UpdateButtonsEvent it enables the publications
 * selector's button, the one labelled Load, only while both paths are non-empty. The button's
 * state is recomputed only when that event arrives, not when a path changes.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import com.google.common.eventbus.Subscribe;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsSelectorPanel;

/**
 * The configs and publications file selectors; Load is enabled only while both paths are filled in.
 */
public class DipCmwFileLocationPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  private final DipCmwConfigsFileSelectorPanel configsSelectorPanel;
  private final PublicationsSelectorPanel publicationsSelectorPanel;

  public DipCmwFileLocationPanel(final DipCmwConfigsFileSelectorPanel configsSelectorPanel,
      final PublicationsSelectorPanel publicationsSelectorPanel) {
    // Zero rows with one column lets any number of selectors stack vertically; the configs
    // selector is child 0 and the publications selector child 1, which the load test relies on.
    super(new GridLayout(0, 1));
    this.configsSelectorPanel = configsSelectorPanel;
    this.publicationsSelectorPanel = publicationsSelectorPanel;
    setBorder(BorderFactory.createTitledBorder("File location"));
    add(configsSelectorPanel);
    add(publicationsSelectorPanel);
  }

  public String getConfigsSelectedFile() {
    return configsSelectorPanel.getSelectedFilePath();
  }

  public String getPublicationsSelectedFile() {
    return publicationsSelectorPanel.getSelectedFilePath();
  }

  public String getPublicationsFileLabel() {
    return publicationsSelectorPanel.getFileLabel();
  }

  @Subscribe
  public void updateButtons(final UpdateButtonsEvent event) {
    // E.g. a configs path set and an empty publications path gives a disabled button; filling the
    // second path and posting the event enables it.
    publicationsSelectorPanel.getButton()
        .setEnabled(!getConfigsSelectedFile().isEmpty() && !getPublicationsSelectedFile().isEmpty());
  }
}
