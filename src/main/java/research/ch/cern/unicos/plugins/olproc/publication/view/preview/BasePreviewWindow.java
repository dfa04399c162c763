/*
 * Modal dialog around a preview panel: showPreview fills and sizes it and blocks until it is
 * closed, after which getPreviewSaveData reads what the user left in the panel.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import java.awt.Frame;

import javax.swing.JDialog;

import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;

/**
 * The modal preview window.
 */
public class BasePreviewWindow<S, P, T extends BaseDipCmwPreviewPanel<S, ?, P>> extends JDialog {
  private static final long serialVersionUID = 1L;
  protected final T previewPanel;

  public BasePreviewWindow(final String title, final T previewPanel) {
    // No owner frame and modal, so setVisible in showPreview blocks the caller until the dialog is
    // closed.
    super((Frame) null, title, true);
    this.previewPanel = previewPanel;
    add(previewPanel);
    // Closing only hides the dialog, so the panel and its data are still there for
    // getPreviewSaveData afterwards.
    setDefaultCloseOperation(HIDE_ON_CLOSE);
  }

  /**
   * Meant to be called after showPreview returns, once the user has closed the dialog.
   */
  public S getPreviewSaveData() {
    return previewPanel.getPreviewSaveData();
  }

  /**
   * Fills the tables and shows the window; returns once it is closed.
   */
  public void showPreview(final DipCmwPreviewDTO data) {
    previewPanel.setData(data);
    // pack comes after setData so the dialog is sized to the filled tables; null centres it on the
    // screen.
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }
}
