/*
 * Checks saving the editor back to the configs.xml and pubs.xml that EditorFixture loaded. A round
 * trip keeps every field, only publications matching the spec or marked as free data are written,
 * answering no writes nothing, and a file that cannot be written gives exactly one error report.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.config;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.publication;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;

class CmwSaveTest {
  @TempDir
  Path dir;

  /**
   * Clicks the first Save button found in the main panel, as a user would.
   */
  private static void save(final EditorFixture editor) {
    EditorFixture.button(editor.view.getMainWindow().getMainPanel(), "Save").doClick();
  }

  /**
   * Every field of every configuration and publication of the editor.
   */
  static List<String> contents(final CmwDataDTO data) {
    // One line per configuration with its eleven fields joined by "|"; the boolean comes out as
    // "true" or "false" and a null field as "null".
    final List<String> lines = data.getCmwConfigs().getCmwConfig().stream()
        .map(c -> String.join("|", c.getConfigName(), c.getDomain(), c.getProject(), c.getSystem(), c.getSubsystem(),
            c.getFec(), c.getAccelerator(), c.getAcceleratorZone(), c.getCmwServer(),
            String.valueOf(c.isDefaultCmwServer()), c.getPpm()))
        .collect(Collectors.toList());
    // Publications are appended after the configurations in list order, so comparing two results
    // also checks their order.
    data.getCmwPublications().getCmwPublication().stream()
        .map(p -> String.join("|", p.getAlias(), p.getCmwConfig(), p.getDpe(), p.getDeviceType(), p.getCmwDevice(),
            p.getProperty(), p.getDirection(), p.getValue(), p.getTime(), p.getDescription(),
            String.valueOf(p.isFreeData())))
        .forEach(lines::add);
    return lines;
  }

  @Test
  void saveLoadsBackUnchanged() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", true) + config("B", "dom2", false),
        publication("TT101", "A", "AnalogInput", false) + publication("LS201", "B", "DigitalInput", false));
    final List<String> before = contents(editor.view.getCmwData());
    save(editor);
    // The written configuration file is read as raw text to check its XML, not just what loads
    // back.
    final String written = Files.readString(dir.resolve("configs.xml"));
    editor.presenter.load(editor.view, dir.resolve("pubs.xml").toString(), dir.resolve("configs.xml").toString());

    // No namespace declaration, and the default server flag written as a plain element.
    assertFalse(written.contains("xmlns"), written);
    assertTrue(written.contains("<defaultCmwServer>true</defaultCmwServer>"), written);
    assertEquals(before, contents(editor.view.getCmwData()));
    assertTrue(editor.reports.isEmpty(), editor.reports::toString);
  }

  @Test
  void saveKeepsOnlyPublicationsOfTheSpecAndFreeData() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false),
        publication("TT101", "A", "AnalogInput", false) + publication("GONE", "A", "AnalogInput", false)
            + publication("LS201", "A", "AnalogInput", false) + publication("FREE", "A", "Other", true));
    save(editor);
    editor.presenter.load(editor.view, dir.resolve("pubs.xml").toString(), dir.resolve("configs.xml").toString());

    // GONE is not in the spec, and LS201 is there only as DigitalInput while its publication says
    // AnalogInput, so both are dropped; FREE has device type Other yet stays because it is free
    // data.
    assertEquals(List.of("TT101", "FREE"), editor.view.getCmwData().getCmwPublications().getCmwPublication().stream()
        .map(p -> p.getAlias()).collect(Collectors.toList()));
  }

  @Test
  void answeringNoWritesNothing() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false), publication("GONE", "A", "AnalogInput", false));
    final String before = Files.readString(dir.resolve("pubs.xml"));
    // askUser now returns false; with GONE outside the spec, pubs.xml must stay exactly as load
    // wrote it.
    editor.answer = false;
    save(editor);
    assertEquals(before, Files.readString(dir.resolve("pubs.xml")));
  }

  @Test
  void fileThatCannotBeWrittenIsReported() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false), publication("TT101", "A", "AnalogInput", false));
    // The parent directory missing does not exist, so writing there fails with
    // FileNotFoundException.
    final String missing = dir.resolve("missing/configs.xml").toString();
    editor.view.setConfigsPath(missing);
    save(editor);

    assertEquals(1, editor.reports.size());
    // No report type follows ERROR, which matches the Recorder's handleErrorWithPrompt form rather
    // than handleError's "ERROR DATA ..."; only the start of the message is compared.
    assertTrue(editor.reports.get(0).startsWith("ERROR Error while saving files: Error while writing " + missing
        + ": java.io.FileNotFoundException: " + missing), editor.reports::toString);
  }
}
