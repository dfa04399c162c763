/*
 * Drives the editor's preview end to end. It loads two configurations and four publications
 * through EditorFixture, runs generatePreview on its own thread so the test thread can find the
 * "Cmw preview" dialog and press its buttons, checks the shown data and the report, then saves
 * through the dialog to two new files and loads them back.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.config;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.publication;
import static research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwConstants.COLUMN_ALIAS_ID;

import java.awt.Window;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;

class CmwPreviewTest {
  @TempDir
  Path dir;

  @Test
  void previewShowsTheCurrentDataAndSavesItUnfiltered() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", true) + config("B", "dom", false),
        publication("TT101", "A", "AnalogInput", false) + publication("LS201", "A", "DigitalInput", false)
            + publication("PT102", "A", "AnalogInput", false) + publication("X9", "B", "DigitalInput", false));
    editor.view.addFreeData("B");
    // Index 3 is the second tab's data table in the order tables() gives, and row 1 is the row
    // just added; its alias F1 must appear in the preview as F1:B.
    editor.tables().get(3).setValueAt("F1", 1, COLUMN_ALIAS_ID);

    final Thread preview = new Thread(
        () -> editor.presenter.generatePreview(new PreviewGenerationDTO(null), editor.view));
    preview.start();
    final JDialog window = waitForPreviewWindow();
    final CmwSaveDataDTO shown = editor.view.getPreviewSaveData();
    assertEquals(List.of("A", "B"), shown.getCmwConfigs().getCmwConfig().stream().map(c -> c.getConfigName())
        .collect(Collectors.toList()));
    // A's publications follow the spec, not the load order: TT101 and PT102 are its AnalogInput
    // lines and LS201 its DigitalInput line, though they were loaded as TT101, LS201, PT102.
    assertEquals(List.of("TT101:A", "PT102:A", "LS201:A", "X9:B", "F1:B"), shown.getCmwPublications()
        .getCmwPublication().stream().map(p -> p.getAlias() + ":" + p.getCmwConfig()).collect(Collectors.toList()));
    assertEquals(List.of("INFO DATA Preview generated: 2 configurations, 5 publications"), editor.reports);

    final JButton save = EditorFixture.button(window.getContentPane(), "Save");
    // Save starts disabled and becomes enabled only once both save paths are chosen.
    assertFalse(save.isEnabled());
    // chosenPath is what the overridden browse methods return, so it is set just before each
    // browse call.
    editor.chosenPath = dir.resolve("preview-configs.xml").toString();
    editor.presenter.browseForPreviewConfigSavePath(editor.view);
    editor.chosenPath = dir.resolve("preview-pubs.xml").toString();
    editor.presenter.browseForPreviewPublicationsSavePath(editor.view);
    assertTrue(save.isEnabled());
    save.doClick();
    window.setVisible(false);
    // The preview thread is given at most ten seconds after the dialog is hidden.
    preview.join(10000);

    // chosenPath still holds preview-pubs.xml here, so this loads the two files the preview saved.
    editor.presenter.load(editor.view, editor.chosenPath, dir.resolve("preview-configs.xml").toString());
    assertEquals(sorted(new CmwDataDTO(shown.getCmwConfigs(), shown.getCmwPublications())),
        sorted(editor.view.getCmwData()));
  }

  /**
   * The contents in order, an empty cell loaded back as empty text.
   */
  private static List<String> sorted(final CmwDataDTO data) {
    // String.join writes a null field as "null", so "TT101|null|x" becomes "TT101||x" before
    // sorting, which also makes the comparison ignore order.
    return CmwSaveTest.contents(data).stream().map(line -> line.replace("null", "")).sorted()
        .collect(Collectors.toList());
  }

  /**
   * Polls every 100 ms, up to 100 times or about ten seconds, for a showing JDialog titled "Cmw
   * preview".
   */
  private static JDialog waitForPreviewWindow() throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      final Optional<Window> window = Arrays.stream(Window.getWindows())
          .filter(w -> w instanceof JDialog && "Cmw preview".equals(((JDialog) w).getTitle()) && w.isShowing())
          .findFirst();
      if (window.isPresent()) {
        return (JDialog) window.get();
      }
      Thread.sleep(100);
    }
    throw new AssertionError("The preview window did not open");
  }
}
