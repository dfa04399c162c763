/*
 * Builds CMW publication and config objects from rows of string cells taken out of the plugin's
 * tables. The base extractor walks the table or raw data and calls these two factory hooks once
 * per row, passing the current config name, the row's cells and an offset. Cells are read by
 * position using the column constants, so the row layout must match the column order of those
 * constants. A list shorter than the largest index read makes List.get throw
 * IndexOutOfBoundsException.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.utils;

import static research.ch.cern.unicos.plugins.olproc.cmw.view.components.CmwConstants.*;

import java.util.List;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.olproc.publication.util.TableDataExtractor;

/**
 * Package-private, and reached only through the static helpers that share one instance of it.
 */
class CmwTableDataExtractor extends TableDataExtractor<CmwPublication, CmwConfig>
{
    @Override
    protected CmwPublication createPublication(final String currentConfigName,
                                               final List<String> rowData,
                                               final int offset)
    {
        final CmwPublication publication = new CmwPublication();

        publication.setCmwConfig(currentConfigName);
        // Only the alias index is shifted back by the offset. With COLUMN_ALIAS_ID = 1 and an
        // offset of 1 the alias is read from cell 0. Every other publication field is read at its
        // fixed column index.
        publication.setAlias(rowData.get(COLUMN_ALIAS_ID - offset));
        publication.setDpe(rowData.get(COLUMN_ELEMENT_ID));
        publication.setDeviceType(rowData.get(COLUMN_DEVICETYPE_ID));
        publication.setCmwDevice(rowData.get(COLUMN_CMWDEVICE_ID));
        publication.setProperty(rowData.get(COLUMN_CMWPROPERTY_ID));
        publication.setDirection(rowData.get(COLUMN_DIRECTION_ID));
        publication.setValue(rowData.get(COLUMN_VALUE_ID));
        publication.setTime(rowData.get(COLUMN_TIME_ID));
        publication.setDescription(rowData.get(COLUMN_DESCRIPTION_ID));
        // Boolean.valueOf(String) gives true only for "true" in any letter case. "false", an empty
        // cell or null all give false.
        publication.setFreeData(Boolean.valueOf(rowData.get(COLUMN_FREEDATA_ID)));

        return publication;
    }

    @Override
    protected CmwConfig createConfig(final String currentConfigName,
                                     final List<String> realData,
                                     final int offset)
    {
        final CmwConfig config = new CmwConfig();

        config.setConfigName(currentConfigName);
        // Every config index is shifted forward by the offset. With an offset of 1 the domain
        // (column 0) comes from cell 1 and the PPM (column 9) from cell 10.
        config.setDomain(realData.get(COLUMN_DOMAIN_ID + offset));
        config.setProject(realData.get(COLUMN_PROJECT_ID + offset));
        config.setSystem(realData.get(COLUMN_SYSTEM_ID + offset));
        config.setSubsystem(realData.get(COLUMN_SUBSYTEM_ID + offset));
        config.setFec(realData.get(COLUMN_FEC_ID + offset));
        config.setAccelerator(realData.get(COLUMN_ACCELERATOR_ID + offset));
        config.setAcceleratorZone(realData.get(COLUMN_ACCELERATOR_ZONE_ID + offset));
        config.setCmwServer(realData.get(COLUMN_SERVER_ID + offset));
        // A default-server cell that is missing or holds anything other than "true" yields false.
        config.setDefaultCmwServer(Boolean.valueOf(realData.get(COLUMN_SERVER_CB_ID + offset)));
        config.setPpm(realData.get(COLUMN_PPM_ID + offset));

        return config;
    }
}
