/*
 * Lays out an editor's main panel with BorderLayout: the file location panel at the top, the
 * contents panel in the centre and a right-aligned Save button at the bottom. The button calls the
 * subclass's save. DipCmwView reads paths from the file location panel and configurations and
 * aliases from the contents panel through the two getters, so these instances must be the ones
 * shown.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwFileLocationPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsContentsPanel;

/**
 * The file location panel, the contents panel and the Save button.
 */
public abstract class DipCmwMainPanel<T extends DipCmwConfigPanel<?>> extends JPanel {
  private static final long serialVersionUID = 1L;
  private final DipCmwFileLocationPanel fileLocationPanel;
  private final PublicationsContentsPanel<T> contentsPanel;

  protected DipCmwMainPanel(final DipCmwFileLocationPanel fileLocationPanel,
      final PublicationsContentsPanel<T> contentsPanel, final ICmwView view) {
    super(new BorderLayout());
    this.fileLocationPanel = fileLocationPanel;
    this.contentsPanel = contentsPanel;
    final JButton saveButton = new JButton("Save");
    // save runs on each press, on the Swing event thread.
    saveButton.addActionListener(e -> save());
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(saveButton);
    // A BorderLayout region holds one component, so adding another to NORTH, CENTER or SOUTH later
    // would replace the one placed here.
    add(fileLocationPanel, BorderLayout.NORTH);
    add(contentsPanel, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  protected abstract void save();

  public DipCmwFileLocationPanel getFileLocationPanel() {
    return fileLocationPanel;
  }

  public PublicationsContentsPanel<T> getContentsPanel() {
    return contentsPanel;
  }
}
