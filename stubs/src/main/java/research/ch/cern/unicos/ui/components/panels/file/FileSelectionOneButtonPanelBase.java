// Stand-in for the host application's file selection panel: a label, a path field, Browse and one
// action button.
package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A file path with a Browse button and one action button. A change of the path asks the subclass to
 * update its buttons.
 */
public abstract class FileSelectionOneButtonPanelBase extends JPanel {
  private static final long serialVersionUID = 1L;
  private final JTextField pathField = new JTextField(40);
  private final JButton button;

  protected FileSelectionOneButtonPanelBase(final String buttonText, final String buttonTooltip) {
    super(new BorderLayout(5, 0));
    final JLabel label = new JLabel(getPathLabel());
    label.setPreferredSize(new java.awt.Dimension(160, label.getPreferredSize().height));
    pathField.setToolTipText(getFileLocationTooltip());
    final JButton browseButton = new JButton("Browse");
    browseButton.setToolTipText(getBrowseButtonTooltip());
    browseButton.addActionListener(e -> browse());
    button = new JButton(buttonText);
    button.setToolTipText(buttonTooltip);
    button.addActionListener(e -> buttonClicked());
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
    buttons.add(browseButton);
    buttons.add(button);
    add(label, BorderLayout.WEST);
    add(pathField, BorderLayout.CENTER);
    add(buttons, BorderLayout.EAST);
    pathField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void insertUpdate(final DocumentEvent e) {
        updateButtonsRequested();
      }

      @Override
      public void removeUpdate(final DocumentEvent e) {
        updateButtonsRequested();
      }

      @Override
      public void changedUpdate(final DocumentEvent e) {
        updateButtonsRequested();
      }
    });
  }

  protected abstract String getPathLabel();

  protected abstract String getFileLocationTooltip();

  protected abstract String getBrowseButtonTooltip();

  protected abstract void browse();

  protected abstract void buttonClicked();

  protected abstract void updateButtonsRequested();

  public JButton getButton() {
    return button;
  }

  public String getSelectedFilePath() {
    return pathField.getText();
  }

  public void setSelectedFilePath(final String path) {
    pathField.setText(path);
  }
}
