/*
 * Holds the editor for one configuration: a publisher table sized to three rows at the top, the
 * data table of publications in the middle, and a row of buttons below. The buttons do not touch
 * the tables; they call the view or presenter, and the panel registers itself with the view so its
 * @Subscribe handlers receive the resulting events. Each handler first checks that the event's
 * configuration name matches this panel's, so one event reaches every tab but changes only one.
 * Each row insertion or removal renumbers the ID column, and subclasses supply the column layout,
 * the free-data column, the empty row and the conversion of a picked publication into a row.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.GenericPublicationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddFreeDataEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddPublicationsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.DuplicateSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider.IDipCmwConfigPanelStaticDataProvider;
import research.ch.cern.unicos.ui.utils.JTableUtils;

/**
 * The tab of one configuration: its publisher table, its data table of publications, and the buttons
 * that edit them. Commands reach it on the view's bus, filtered by configuration name.
 */
public abstract class DipCmwConfigPanel<V extends ICmwView> extends JPanel {
  private static final long serialVersionUID = 1L;
  /** The ID column of the data table, numbered from 1 */
  private static final int ID_COLUMN = 0;

  protected final JTable publisherTable = new JTable();
  protected final JTable dataTable = new JTable();
  /**
   * Key that every handler compares with the event's configuration name; it is also the tab title
   * and the name reported by getConfigName.
   */
  protected final String configName;
  protected final transient ICmwPresenter presenter;
  protected final transient V view;

  /**
   * The setup methods are abstract and run from this constructor, so a subclass's own field
   * initializers have not run yet when its setupPublisherTable and setupDataTable execute.
   */
  protected DipCmwConfigPanel(final String configName, final ICmwPresenter presenter, final V view,
      final ComboboxChoicesDTO elements) {
    super(new BorderLayout());
    this.configName = configName;
    this.presenter = presenter;
    this.view = view;
    setupPublisherTable();
    setupDataTable(elements);
    final JScrollPane publisherScrollPane = new JScrollPane(publisherTable);
    // Width 900 and a height of three publisher-table rows; with the default row height of 16
    // pixels this asks for 48 pixels.
    publisherScrollPane.setPreferredSize(new Dimension(900, publisherTable.getRowHeight() * 3));
    add(publisherScrollPane, BorderLayout.NORTH);
    add(new JScrollPane(dataTable), BorderLayout.CENTER);
    add(createButtons(), BorderLayout.SOUTH);
    // Registration comes last, once both tables exist, so no handler can run against a half-built
    // panel.
    view.register(this);
  }

  private JPanel createButtons() {
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    // Only this button goes through the presenter, which picks the instances and elements; the
    // other buttons go straight to the view with this panel's name.
    addButton(buttons, "Add publications", () -> presenter.addPublications(view, configName));
    addButton(buttons, "Add free data", () -> view.addFreeData(configName));
    addButton(buttons, "Duplicate", () -> view.duplicateSelectedPublication(configName));
    addButton(buttons, "Remove", () -> view.removeSelectedPublication(configName));
    // No name is passed here: the contents panel removes whichever tab is selected.
    addButton(buttons, "Remove configuration", view::removeTab);
    return buttons;
  }

  private static void addButton(final JPanel buttons, final String text, final Runnable action) {
    final JButton button = new JButton(text);
    button.addActionListener(e -> action.run());
    buttons.add(button);
  }

  protected abstract void setupPublisherTable();

  protected abstract void setupDataTable(ComboboxChoicesDTO elements);

  /**
   * Model column where addFreeData writes Boolean.TRUE into a new empty row.
   */
  protected abstract int getFreedataCheckboxColumn();

  /**
   * Builds the cells of one data-table row from one instance and one element name; addPublications
   * calls it once per pair.
   */
  protected abstract String[] convertToRaw(InstanceIdentifier publication, String elementName,
      OptionsForKey allowedPublications);

  /**
   * addFreeData writes the free-data cell into the returned array before adding it, so the array
   * must have one slot per data-table column.
   */
  protected abstract Object[] getEmptyRow();

  public abstract Stream<GenericPublicationDTO> getPublicationsStream();

  /**
   * Called when the tab is removed.
   */
  public abstract void unregister();

  protected IDipCmwConfigPanelStaticDataProvider getIDipCmwConfigPanelStaticDataProvider() {
    return presenter.getConfigPanelStaticDataProvider();
  }

  public String getConfigName() {
    return configName;
  }

  /**
   * Exact, case-sensitive match; an event carrying a null name matches no panel.
   */
  protected boolean appliesToCurrentPanel(final String name) {
    return configName.equals(name);
  }

  @Subscribe
  public void addFreeData(final AddFreeDataEvent event) {
    if (appliesToCurrentPanel(event.getConfigName())) {
      final Object[] row = getEmptyRow();
      // A true free-data cell is what makes the row's alias, element, device type and description
      // cells editable, as the edit test checks.
      row[getFreedataCheckboxColumn()] = Boolean.TRUE;
      addRow(row);
    }
  }

  @Subscribe
  public void duplicateSelectedPublication(final DuplicateSelectedPublicationEvent event) {
    // Index in view order; it is -1 when nothing is selected, and then nothing is copied.
    final int row = dataTable.getSelectedRow();
    if (appliesToCurrentPanel(event.getConfigName()) && row >= 0) {
      if (dataTable.isEditing()) {
        // Committing the open editor first puts the typed value into the model, so the copy
        // carries it; in the edit test a device typed as D.NEW but not confirmed appears in the
        // duplicated row.
        dataTable.getCellEditor().stopCellEditing();
      }
      // The view index is mapped to the model index because the copy reads the model, whose order
      // can differ from the view's once rows are sorted.
      final int modelRow = dataTable.convertRowIndexToModel(row);
      // Copies every model column, the ID column included; addRow then overwrites the IDs with
      // fresh numbers.
      final Object[] copy = new Object[dataTable.getModel().getColumnCount()];
      for (int column = 0; column < copy.length; column++) {
        copy[column] = dataTable.getModel().getValueAt(modelRow, column);
      }
      addRow(copy);
    }
  }

  @Subscribe
  public void removeSelectedPublication(final RemoveSelectedPublicationEvent event) {
    final int row = dataTable.getSelectedRow();
    if (appliesToCurrentPanel(event.getConfigName()) && row >= 0) {
      if (dataTable.isEditing()) {
        // The pending edit is discarded rather than committed because its row is about to
        // disappear.
        dataTable.getCellEditor().cancelCellEditing();
      }
      ((DefaultTableModel) dataTable.getModel()).removeRow(dataTable.convertRowIndexToModel(row));
      // Closes the gap left by the removal, e.g. rows 1, 2, 3 become 1, 2 after removing the
      // first.
      renumber();
    }
  }

  @Subscribe
  public void addPublications(final AddPublicationsEvent event) {
    if (appliesToCurrentPanel(event.getConfigName())) {
      // The domain being typed is part of each row's CMW device.
      if (publisherTable.isEditing()) {
        // In the edit test, typing ab into the domain without confirming it still gives the device
        // AB.LS201.
        publisherTable.getCellEditor().stopCellEditing();
      }
      // Rows are added instance by instance, each with all picked elements: two instances and two
      // elements give four rows, both elements of the first instance coming first.
      for (InstanceIdentifier publication : event.getPublications()) {
        for (String elementName : event.getElementNames()) {
          addRow(convertToRaw(publication, elementName, event.getAllowedPublications()));
        }
      }
    }
  }

  private void addRow(final Object[] row) {
    // Every insertion is followed by a full renumber, so the new row's ID cell never keeps a value
    // from the caller.
    JTableUtils.addNewRow(dataTable, row);
    renumber();
  }

  /**
   * Writes IDs as strings "1" to "n" in model order; all rows are rewritten because an insertion
   * or removal can shift every later row.
   */
  private void renumber() {
    for (int row = 0; row < dataTable.getModel().getRowCount(); row++) {
      dataTable.getModel().setValueAt(String.valueOf(row + 1), row, ID_COLUMN);
    }
  }
}
