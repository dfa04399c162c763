/*
 * Provides one CMW config tab with two tables. The publisher table holds exactly one row (row 0)
 * with the config's server settings. The data table holds one row per publication, with an index
 * column, per-column editors and free-data rules. Publications enter the data table either from
 * the base panel through convertToRaw, which fills defaults for an element from the allowed
 * options, or from AddSingleCmwPublicationEvent on the event bus. The config itself is filled by
 * SetCmwConfigurationDataEvent. Both handlers act only when the event names this panel. Reading
 * back goes through the template-table extractor, and the column constants are the shared contract
 * for cell positions.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.components;

import static research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwConstants.*;

import com.google.common.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.olproc.cmw.utils.CmwTableDataExtractorUtil;
import research.ch.cern.unicos.plugins.olproc.cmw.view.events.AddSingleCmwPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.cmw.view.events.SetCmwConfigurationDataEvent;
import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.GenericPublicationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.CheckboxCellRenderer;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.DynamicComboboxCellEditor;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.SimpleDynamicComboboxCellEditor;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;
import research.ch.cern.unicos.ui.utils.JTableUtils;

/**
 * The CmwConfigPanel class is custom panel for the Cmw Publication.
 */
public class CmwConfigPanel extends DipCmwConfigPanel<ICmwView>
{
    /**
     * Default constructor.
     *
     * @param presenter the presenter
     * @param view the view
     * @param configName the configuration name
     * @param elements the list of elements (could be published or not)
     */
    CmwConfigPanel(final ICmwPresenter presenter,
                   final ICmwView view,
                   final String configName,
                   final ComboboxChoicesDTO elements)
    {
        super(configName, presenter, view, elements);
    }

    @Override
    protected void setupPublisherTable()
    {
        // The model starts with one row, and the rest of the class relies on it: convertToRaw,
        // setConfigurationData and getCmwConfig all read or write row 0.
        publisherTable.setModel(new DefaultTableModel(getIDipCmwConfigPanelStaticDataProvider().getPublisherTableColumnNames(),
                                                      1));
    }

    @Override
    protected void setupDataTable(final ComboboxChoicesDTO elements)
    {
        dataTable.setModel(new DefaultTableModel(getIDipCmwConfigPanelStaticDataProvider().getDataTableColumnNames(),
                                                 0)
        {
            @Override
            public boolean isCellEditable(final int row,
                                          final int column)
            {
                // The index column is generated when rows are added, so it is never hand-edited.
                if (column == COLUMN_INDEX_ID)
                {
                    return false;
                }

                // "Alias", "Device Type", "Element" and "Description" are editable only when "Free Data" is checked
                if (column == COLUMN_ALIAS_ID || column == COLUMN_DEVICETYPE_ID || column == COLUMN_ELEMENT_ID || column == COLUMN_DESCRIPTION_ID)
                {
                    // The free-data cell may hold a Boolean or a String, so it is turned into text
                    // before parsing. An empty cell becomes "null", which parses as false and
                    // locks these four columns.
                    return Boolean.valueOf(String.valueOf(this.getValueAt(row, COLUMN_FREEDATA_ID)));
                }

                return true;
            }
        });

        // The property editor is given the element choices plus the free-data and device-type
        // column indexes, so its choices can depend on those cells of the edited row.
        dataTable.getColumnModel().getColumn(COLUMN_CMWPROPERTY_ID)
                 .setCellEditor(new DynamicComboboxCellEditor(elements,
                                                              COLUMN_FREEDATA_ID,
                                                              COLUMN_DEVICETYPE_ID));
        // Gives the free-data column a check-box editor; the renderer set below draws it the same
        // way when not editing.
        dataTable.getColumnModel().getColumn(COLUMN_FREEDATA_ID).setCellEditor(new DefaultCellEditor(new JCheckBox("",
                                                                                                                  false)));

        // The renderer draws the free data column as a check box.
        dataTable.getColumnModel().getColumn(COLUMN_FREEDATA_ID).setCellRenderer(new CheckboxCellRenderer(COLUMN_FREEDATA_ID));

        // Fixed choice lists for the direction, time and value columns. Each editor is also given
        // the free-data column index.
        final String[] directionList = new String[] { "out", "in", "in/out" };
        final String[] timeList = new String[] { "double", "longlong", "longlongnano" };
        final String[] valueList = new String[] { "boolean", "byte", "double", "float", "long", "short", "string" };

        dataTable.getColumnModel().getColumn(COLUMN_DIRECTION_ID)
                 .setCellEditor(new SimpleDynamicComboboxCellEditor(COLUMN_FREEDATA_ID,
                                                                    getSimpleChoices(directionList)));
        dataTable.getColumnModel().getColumn(COLUMN_TIME_ID)
                 .setCellEditor(new SimpleDynamicComboboxCellEditor(COLUMN_FREEDATA_ID,
                                                                    getSimpleChoices(timeList)));
        dataTable.getColumnModel().getColumn(COLUMN_VALUE_ID)
                 .setCellEditor(new SimpleDynamicComboboxCellEditor(COLUMN_FREEDATA_ID,
                                                                    getSimpleChoices(valueList)));

        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }

    private List<String> getSimpleChoices(final String... valuesList)
    {
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove choices.
        return Arrays.asList(valuesList);
    }

    @Override
    protected int getFreedataCheckboxColumn()
    {
        return COLUMN_FREEDATA_ID;
    }

    @Override
    protected String[] convertToRaw(final InstanceIdentifier publication,
                                    final String elementName,
                                    final OptionsForKey allowedPublications)
    {
        // A blank domain cell becomes an empty string, so the device name below is built even
        // before a domain is entered.
        final String domain = Optional.ofNullable(publisherTable.getValueAt(0, COLUMN_DOMAIN_ID)).map(Object::toString).orElse("");

        final String[] data = new String[dataTable.getColumnCount()];

        data[COLUMN_ALIAS_ID] = publication.getAlias();
        // Builds the CMW device as DOMAIN.ALIAS in upper case. For example, domain "lhc" and alias
        // "pump1" give "LHC.PUMP1", and an empty domain gives ".PUMP1". The publication's alias
        // must not be null here.
        data[COLUMN_CMWDEVICE_ID] = domain.toUpperCase() + "." + publication.getAlias().toUpperCase();
        data[COLUMN_DEVICETYPE_ID] = publication.getDeviceTypeName();
        data[COLUMN_DESCRIPTION_ID] = publication.getDescription();

        // The index column is left null here, and the element, free-data, direction, value, time
        // and property cells also stay null unless the allowed options have an entry for this
        // element name.
        populateWithDefaultElementValues(allowedPublications, data, elementName);

        return data;
    }

    @Override
    protected Object[] getEmptyRow()
    {
        // Gives one null cell per data-table column, so a blank row always matches the table
        // width.
        return new Object[dataTable.getColumnCount()];
    }

    private void populateWithDefaultElementValues(final OptionsForKey optionsForKey,
                                                  final String[] data,
                                                  final String elementName)
    {
        final Optional<RowValues> rowValuesForKey = optionsForKey.getRowValuesForKey(elementName);
        // When elementName has no row of values in the options, nothing is filled and the defaults
        // stay null.
        rowValuesForKey.ifPresent(row -> populateDefaultValues(row, data, elementName));
    }

    private void populateDefaultValues(final RowValues rowValues,
                                       final String[] data,
                                       final String elementName)
    {
        setDefaultValue(rowValues, data, COLUMN_ELEMENT_ID, COLUMN_ELEMENT_NAME);
        setDefaultValue(rowValues, data, COLUMN_FREEDATA_ID, COLUMN_FREEDATA_NAME);
        setDefaultValue(rowValues, data, COLUMN_DIRECTION_ID, COLUMN_DIRECTION_NAME);
        setDefaultValue(rowValues, data, COLUMN_VALUE_ID, COLUMN_VALUE_NAME);
        setDefaultValue(rowValues, data, COLUMN_TIME_ID, COLUMN_TIME_NAME);
        // The property cell is set to the element name itself, not to a value looked up from the
        // options.
        data[COLUMN_CMWPROPERTY_ID] = elementName;
    }

    private void setDefaultValue(final RowValues rowValues,
                                 final String[] data,
                                 final int dataKey,
                                 final String rowKey)
    {
        // Looks the default up by column header name and stores it at that column's index; a
        // missing value becomes an empty string rather than null.
        data[dataKey] = Optional.ofNullable(rowValues.get(rowKey)).orElse("");
    }

    CmwConfig getCmwConfig()
    {
        // Takes the first extracted config, since the publisher table has a single row.
        // List.get(0) throws if the extractor returns an empty list.
        return CmwTableDataExtractorUtil.getCmwConfigFromTemplateTable(publisherTable, configName).get(0);
    }

    List<CmwPublication> getCmwPublications()
    {
        return CmwTableDataExtractorUtil.getCmwPublicationsFromTemplateTable(dataTable, configName);
    }

    @Subscribe
    public void addSinglePublication(final AddSingleCmwPublicationEvent event)
    {
        if (appliesToCurrentPanel(event.getName()))
        {
            final CmwPublication data = event.getPublication();
            // Values are listed in column order from 0 to 10 so they line up with the model. The
            // index is one-based and comes from the current row count: with 3 rows the new row
            // gets "4". Null fields become empty strings, and free data is stored as "true" or
            // "false", which the free-data editability check can parse.
            final List<String> dataList = Stream.of(String.valueOf(dataTable.getRowCount() + 1),
                                                    data.getAlias(),
                                                    data.getDpe(),
                                                    data.getDeviceType(),
                                                    data.getCmwDevice(),
                                                    data.getProperty(),
                                                    data.getDirection(),
                                                    data.getValue(),
                                                    data.getTime(),
                                                    data.getDescription(),
                                                    String.valueOf(data.isFreeData()))
                                                .map(e -> e == null ? "" : e)
                                                .collect(Collectors.toList());
            final Object[] dataAsTable = dataList.toArray();
            JTableUtils.addNewRow(dataTable, dataAsTable);
        }
    }

    @Subscribe
    public void setConfigurationData(final SetCmwConfigurationDataEvent event)
    {
        if (appliesToCurrentPanel(event.getName()))
        {
            // Always writes row 0, the only publisher row. A null field from the event is written
            // as-is.
            publisherTable.setValueAt(event.getConfig().getDomain(), 0, COLUMN_DOMAIN_ID);
            publisherTable.setValueAt(event.getConfig().getProject(), 0, COLUMN_PROJECT_ID);
            publisherTable.setValueAt(event.getConfig().getSystem(), 0, COLUMN_SYSTEM_ID);
            publisherTable.setValueAt(event.getConfig().getSubsystem(), 0, COLUMN_SUBSYTEM_ID);
            publisherTable.setValueAt(event.getConfig().getFec(), 0, COLUMN_FEC_ID);
            publisherTable.setValueAt(event.getConfig().getAccelerator(), 0, COLUMN_ACCELERATOR_ID);
            publisherTable.setValueAt(event.getConfig().getAcceleratorZone(), 0, COLUMN_ACCELERATOR_ZONE_ID);
            publisherTable.setValueAt(event.getConfig().getCmwServer(), 0, COLUMN_SERVER_ID);
            // The default-server flag is stored as a Boolean rather than a string.
            publisherTable.setValueAt(event.getConfig().isDefaultCmwServer(), 0, COLUMN_SERVER_CB_ID);
            publisherTable.setValueAt(event.getConfig().getPpm(), 0, COLUMN_PPM_ID);
        }
    }

    @Override
    public Stream<GenericPublicationDTO> getPublicationsStream()
    {
        // Re-reads the data table on every call, so the stream reflects current edits. Only alias
        // and device type are carried into each generic DTO.
        return getCmwPublications().stream().map(cmwPublication -> new GenericPublicationDTO(cmwPublication.getAlias(),
                                                                                            cmwPublication.getDeviceType()));
    }

    public void unregister()
    {
    }
}
