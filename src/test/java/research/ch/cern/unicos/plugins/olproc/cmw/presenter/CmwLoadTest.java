/*
 * Checks opening and closing the main window, browsing for the two input files and enabling of
 * Load, and loading configurations and publications into tabs, including missing, invalid and
 * swapped files. Each test gets its own EditorFixture in a temporary folder; chosenPath is what
 * the fixture's file chooser returns and reports holds the messages shown.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.config;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.publication;

import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;

class CmwLoadTest {
  @TempDir
  Path dir;

  @Test
  void presentOpensTheMainWindowAndCloseShutsIt() throws Exception {
    // present opens the main window and returns its view.
    final ICmwView view = new EditorFixture(dir).presenter.present();
    final Frame window = (Frame) view.getMainWindow();
    assertTrue(window.isVisible());
    assertEquals("Extended configuration: CMW", window.getTitle());
    view.close();
    assertFalse(window.isVisible());
  }

  @Test
  void browsingFillsEachPathAndLoadNeedsBoth() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    final Container files = editor.view.getMainWindow().getMainPanel().getFileLocationPanel();
    final JButton load = EditorFixture.button(files, "Load");
    editor.chosenPath = editor.write("configs.xml", "<CmwConfigs/>");
    // Component 0 of the file location panel is the configs selector and component 1 the
    // publications selector, the order in which they are added.
    EditorFixture.button((Container) files.getComponent(0), "Browse").doClick();
    assertEquals(editor.chosenPath, editor.view.getConfigurationsPath());
    // Only the configs path is set, so Load stays disabled.
    assertFalse(load.isEnabled());

    editor.chosenPath = editor.write("pubs.xml", "<CmwPublications/>");
    EditorFixture.button((Container) files.getComponent(1), "Browse").doClick();
    assertEquals(editor.chosenPath, editor.view.getPublicationsPath());
    // Both paths now set: Load is enabled.
    assertTrue(load.isEnabled());

    // A null choice stands for a cancelled dialog; the previous publications path must be kept.
    editor.chosenPath = null;
    EditorFixture.button((Container) files.getComponent(1), "Browse").doClick();
    assertEquals(dir.resolve("pubs.xml").toString(), editor.view.getPublicationsPath());
    // Emptying the configs path disables Load again.
    editor.view.setConfigsPath("");
    assertFalse(load.isEnabled());
  }

  @Test
  void loadFillsOneTabPerConfigurationWithItsPublications() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // Tab A has a domain of dom and B dom2; X1 names a configuration C that the configs file does
    // not define.
    editor.load(config("A", "dom", true) + config("B", "dom2", false),
        publication("TT101", "A", "AnalogInput", false) + publication("LS201", "B", "DigitalInput", false)
            + publication("PT102", "A", "AnalogInput", true) + publication("X1", "C", "AnalogInput", false));

    // C still gets a tab, after the configurations from the file.
    assertEquals(List.of("A", "B", "C"), editor.view.getConfigurations());
    final CmwDataDTO data = editor.view.getCmwData();
    final CmwConfig a = data.getCmwConfigs().getCmwConfig().get(0);
    assertEquals(List.of("A", "dom", "srv", "Z"), List.of(a.getConfigName(), a.getDomain(), a.getCmwServer(),
        a.getAcceleratorZone()));
    final List<String> publications = data.getCmwPublications().getCmwPublication().stream()
        .map(p -> p.getCmwConfig() + ":" + p.getAlias() + ":" + p.getDpe() + ":" + p.isFreeData())
        .collect(Collectors.toList());
    // Publications come out grouped by tab, so PT102 follows TT101 although LS201 was listed
    // between them, and PT102's free-data flag survives.
    assertEquals(List.of("A:TT101:ProcessInput.PosSt:false", "A:PT102:ProcessInput.PosSt:true",
        "B:LS201:ProcessInput.PosSt:false", "C:X1:ProcessInput.PosSt:false"), publications);
    final CmwPublication first = data.getCmwPublications().getCmwPublication().get(0);
    assertEquals(List.of("AnalogInput", "D.TT101", "PosSt", "out", "float", "longlongnano", "d TT101"),
        List.of(first.getDeviceType(), first.getCmwDevice(), first.getProperty(), first.getDirection(),
            first.getValue(), first.getTime(), first.getDescription()));
    final JTable dataTableOfA = editor.tables().get(1);
    // A's data table is numbered 1 and 2.
    assertEquals(List.of("1", "2"), List.of(dataTableOfA.getValueAt(0, 0), dataTableOfA.getValueAt(1, 0)));
    assertTrue(editor.reports.isEmpty(), editor.reports::toString);
  }

  @Test
  void missingFileLeavesTheEditorEmptyAndNamesBothPaths() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false), "");
    final String missing = dir.resolve("none.xml").toString();
    // Arguments are the publications path then the configs path; here the configs file is missing.
    editor.presenter.load(editor.view, dir.resolve("pubs.xml").toString(), missing);

    // The tab loaded earlier is gone even though this load failed.
    assertTrue(editor.view.getConfigurations().isEmpty());
    // The message names the configs path first, then the publications path.
    assertEquals(List.of("INFO DATA Input file for CMW was not found, verify the path, [" + missing + "],["
        + dir.resolve("pubs.xml") + "]"), editor.reports);
  }

  @Test
  void invalidXmlAndSwappedFilesAreReportedAsErrors() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // The publications file has an unclosed root element and so is not valid XML.
    editor.presenter.load(editor.view, editor.write("pubs.xml", "<CmwPublications>"),
        editor.write("configs.xml", "<CmwConfigs/>"));

    // Exactly one report, an error.
    assertEquals(1, editor.reports.size());
    assertTrue(editor.reports.get(0).startsWith("ERROR Error while reading input files: "), editor.reports::toString);

    editor.reports.clear();
    editor.load(config("A", "dom", false), publication("TT101", "A", "AnalogInput", false));
    // The two paths are given in swapped order, configs file in the publications slot.
    editor.presenter.load(editor.view, dir.resolve("configs.xml").toString(), dir.resolve("pubs.xml").toString());
    // The failed load leaves no tabs, removing the tab A loaded just before.
    assertTrue(editor.view.getConfigurations().isEmpty());
    assertEquals(1, editor.reports.size(), editor.reports::toString);
    assertTrue(editor.reports.get(0).startsWith("ERROR Error while reading input files: "), editor.reports::toString);
  }
}
