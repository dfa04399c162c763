/*
 * A left-aligned row with a name field and two buttons that hand their work to the presenter. Add
 * passes the field's text to addConfig. Preview calls generatePreview with this panel wrapped in a
 * PreviewGenerationDTO. The panel holds no state of its own beyond what the listeners capture.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;

/**
 * Adds a configuration by name, and opens the preview.
 */
public class DipCmwAddPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  public DipCmwAddPanel(final ICmwView view, final ICmwPresenter presenter) {
    super(new FlowLayout(FlowLayout.LEFT));
    final JTextField nameField = new JTextField(20);
    final JButton addButton = new JButton("Add");
    // The text is read when the button is pressed and passed as typed, including an empty or blank
    // name.
    addButton.addActionListener(e -> presenter.addConfig(view, nameField.getText()));
    final JButton previewButton = new JButton("Preview");
    // this is the panel, since a lambda does not introduce its own this.
    previewButton.addActionListener(e -> presenter.generatePreview(new PreviewGenerationDTO(this), view));
    add(new JLabel("Configuration name:"));
    add(nameField);
    add(addButton);
    add(previewButton);
  }
}
