/*
 * Exercises editing in the main window through the presenter and the view: adding configurations,
 * combo editors, adding publications and free data, duplicating and removing rows and tabs, and
 * clearing. editor.tables() gives the visible tables, index 0 being the publisher table and index
 * 1 the data table of the first tab. Several tests leave a cell editor open on purpose to show
 * that the action commits or discards it first.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.config;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.publication;
import static research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwConstants.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;

class CmwEditTest {
  @TempDir
  Path dir;

  @Test
  void addConfigurationRefusesEmptyAndRepeatedNames() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // A name of only blanks counts as empty and is refused with a warning.
    editor.presenter.addConfig(editor.view, " ");
    assertEquals(List.of("WARNING Please enter a configuration name"), editor.reports);
    assertTrue(editor.view.getConfigurations().isEmpty());

    editor.presenter.addConfig(editor.view, "NEW");
    // The second add of the same name is ignored without adding a tab.
    editor.presenter.addConfig(editor.view, "NEW");
    assertEquals(List.of("NEW"), editor.view.getConfigurations());
    final List<JTable> tables = editor.tables();
    // A new configuration starts with one publisher row and an empty data table.
    assertEquals(List.of(1, 0), List.of(tables.get(0).getRowCount(), tables.get(1).getRowCount()));
  }

  @Test
  void comboEditorKeepsAValueOutsideItsChoices() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // TT101's value is set to FLOAT32, which is assumed not to be among its choices, and X1 has
    // the device type Other.
    editor.load(config("A", "dom", false), publication("TT101", "A", "AnalogInput", false)
        .replace("<value>float", "<value>FLOAT32") + publication("X1", "A", "Other", false));
    final JTable table = editor.tables().get(1);
    // Row 0's value cell and row 1's CMW property cell.
    for (int[] cell : new int[][] { { 0, COLUMN_VALUE_ID }, { 1, COLUMN_CMWPROPERTY_ID } }) {
      final Object before = table.getValueAt(cell[0], cell[1]);
      assertTrue(table.editCellAt(cell[0], cell[1]));
      assertTrue(table.getCellEditor().stopCellEditing());
      // Opening and closing the combo editor must leave the cell as it was.
      assertEquals(before, table.getValueAt(cell[0], cell[1]));
    }
    assertEquals("FLOAT32", table.getValueAt(0, COLUMN_VALUE_ID));
  }

  @Test
  void addPublicationsBuildsOneRowPerInstanceAndPickedElement() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false), "");
    // The fixture answers the element prompt for AnalogInput with PosSt and StsReg01.
    editor.elementChoices.put("AnalogInput", List.of("PosSt", "StsReg01"));
    editor.presenter.addPublications(editor.view, "A");

    final List<String> rows = editor.view.getCmwData().getCmwPublications().getCmwPublication().stream()
        .map(p -> String.join("|", p.getAlias(), p.getCmwDevice(), p.getDeviceType(), p.getDescription(), p.getDpe(),
            p.getDirection(), p.getValue(), p.getTime(), p.getProperty(), String.valueOf(p.isFreeData())))
        .collect(Collectors.toList());
    // Two AnalogInput instances times two elements give four rows, the elements of TT101 before
    // those of PT102.
    assertEquals(List.of(
        "TT101|DOM.TT101|AnalogInput|Temperature|ProcessInput.PosSt|out|float|longlongnano|PosSt|false",
        "TT101|DOM.TT101|AnalogInput|Temperature|StatusInformation.StsReg01|out|short|longlongnano|StsReg01|false",
        "PT102|DOM.PT102|AnalogInput|Pressure|ProcessInput.PosSt|out|float|longlongnano|PosSt|false",
        "PT102|DOM.PT102|AnalogInput|Pressure|StatusInformation.StsReg01|out|short|longlongnano|StsReg01|false"), rows);
    // The fourth row's ID, counted from 1.
    assertEquals("4", editor.tables().get(1).getValueAt(3, COLUMN_INDEX_ID));

    // The new domain is typed but its editor is left open; addPublications commits it.
    edit(editor.tables().get(0), 0, COLUMN_DOMAIN_ID, "ab");
    editor.elementChoices.clear();
    editor.elementChoices.put("DigitalInput", List.of("PosSt"));
    editor.presenter.addPublications(editor.view, "A");
    // Row 4 is the fifth row, added by the second call, and its device uses the committed domain
    // in upper case.
    assertEquals("AB.LS201", editor.tables().get(1).getValueAt(4, COLUMN_CMWDEVICE_ID));
  }

  @Test
  void freeDataRowUnlocksItsCellsAndCombos() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false), publication("TT101", "A", "AnalogInput", false));
    // The free-data row is appended after the loaded one, at index 1.
    editor.view.addFreeData("A");
    final JTable table = editor.tables().get(1);

    assertEquals("true", String.valueOf(table.getValueAt(1, COLUMN_FREEDATA_ID)));
    for (int column : new int[] { COLUMN_ALIAS_ID, COLUMN_ELEMENT_ID, COLUMN_DEVICETYPE_ID, COLUMN_DESCRIPTION_ID }) {
      assertFalse(table.isCellEditable(0, column));
      // Row 0, loaded as non free data, stays locked while the free-data row is editable.
      assertTrue(table.isCellEditable(1, column));
    }
    // Picking a device type on the free-data row decides what its CMW property combo offers.
    table.setValueAt("AnalogInput", 1, COLUMN_DEVICETYPE_ID);
    final JComboBox<?> property = (JComboBox<?>) table.getCellEditor(1, COLUMN_CMWPROPERTY_ID)
        .getTableCellEditorComponent(table, null, false, 1, COLUMN_CMWPROPERTY_ID);
    // The property combo lists the AnalogInput elements and still accepts typed text.
    assertEquals(List.of("HFSt", "PosSt", "StsReg01"), items(property));
    assertTrue(property.isEditable());
    final JComboBox<?> direction = (JComboBox<?>) table.getCellEditor(0, COLUMN_DIRECTION_ID)
        .getTableCellEditorComponent(table, "out", false, 0, COLUMN_DIRECTION_ID);
    // Direction has a fixed list of three choices and accepts no typed text.
    assertEquals(List.of("out", "in", "in/out"), items(direction));
    assertFalse(direction.isEditable());
    // The free-data cell is drawn as a checkbox.
    assertTrue(table.getCellRenderer(1, COLUMN_FREEDATA_ID).getTableCellRendererComponent(table,
        table.getValueAt(1, COLUMN_FREEDATA_ID), false, false, 1, COLUMN_FREEDATA_ID) instanceof JCheckBox);
  }

  @Test
  void duplicateAndRemoveTheSelectedRowThenTheTab() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false) + config("B", "dom", false),
        publication("TT101", "A", "AnalogInput", false) + publication("PT102", "A", "AnalogInput", false));
    final JTable table = editor.tables().get(1);
    table.setRowSelectionInterval(1, 1);
    // Typed but not committed; the duplicate must still carry it.
    edit(table, 1, COLUMN_CMWDEVICE_ID, "D.NEW");
    editor.view.duplicateSelectedPublication("A");
    // The copy is appended as row 2.
    assertEquals("D.NEW", table.getValueAt(2, COLUMN_CMWDEVICE_ID));
    assertEquals(List.of("TT101", "PT102", "PT102"), aliases(editor));
    table.setRowSelectionInterval(0, 0);
    // Removing row 0 shifts the rest up and renumbers them.
    editor.view.removeSelectedPublication("A");
    assertEquals(List.of("PT102", "PT102"), aliases(editor));
    assertEquals(List.of("1", "2"), List.of(table.getValueAt(0, 0), table.getValueAt(1, 0)));

    // The first tab added is the selected one, so tab A goes and B remains.
    editor.view.removeTab();
    assertEquals(List.of("B"), editor.view.getConfigurations());
  }

  @Test
  void clearAsksFirst() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    editor.load(config("A", "dom", false), "");
    // The confirmation is answered with no, so Clear must leave the tab in place.
    editor.answer = false;
    EditorFixture.button(editor.view.getMainWindow().getMainPanel(), "Clear").doClick();
    assertEquals(List.of("A"), editor.view.getConfigurations());
    editor.answer = true;
    EditorFixture.button(editor.view.getMainWindow().getMainPanel(), "Clear").doClick();
    assertTrue(editor.view.getConfigurations().isEmpty());
  }

  /**
   * Types a value into a cell and leaves the editor open.
   */
  private static void edit(final JTable table, final int row, final int column, final String value) {
    // Casting the editor to a text field assumes the cell uses a text editor.
    assertTrue(table.editCellAt(row, column));
    ((JTextField) table.getEditorComponent()).setText(value);
  }

  private static List<String> aliases(final EditorFixture editor) {
    // Aliases in the order getCmwData returns the publications.
    return editor.view.getCmwData().getCmwPublications().getCmwPublication().stream().map(CmwPublication::getAlias)
        .collect(Collectors.toList());
  }

  /**
   * Reads a combo's items in order.
   */
  private static List<Object> items(final JComboBox<?> comboBox) {
    final List<Object> items = new ArrayList<>();
    for (int i = 0; i < comboBox.getItemCount(); i++) {
      items.add(comboBox.getItemAt(i));
    }
    return items;
  }
}
