package research.ch.cern.unicos.plugins.olproc.cmw.view.components;

/**
 * Column indices and header names for the data and publisher tables. Changing any index also
 * changes the row layout that the extractor and the panel use.
 */
public final class CmwConstants
{
    /** The datapoint publications table alias column */
    public static final int    COLUMN_ALIAS_ID             = 1;
    /** The datapoint publications table element column */
    public static final int    COLUMN_ELEMENT_ID           = 2;
    /** The datapoint publications table device type column */
    public static final int    COLUMN_DEVICETYPE_ID        = 3;
    /** The datapoint publications table CMW device column */
    public static final int    COLUMN_CMWDEVICE_ID         = 4;
    /** The datapoint publications table CMW property column */
    public static final int    COLUMN_CMWPROPERTY_ID       = 5;
    /** The datapoint publications table direction column */
    public static final int    COLUMN_DIRECTION_ID         = 6;
    /** The datapoint publications table value column */
    public static final int    COLUMN_VALUE_ID             = 7;
    /** The datapoint publications table time column */
    public static final int    COLUMN_TIME_ID              = 8;
    /** The datapoint publications table description column */
    public static final int    COLUMN_DESCRIPTION_ID       = 9;
    /** The datapoint publications table free data column */
    public static final int    COLUMN_FREEDATA_ID          = 10;
    /** The datapoint publications table alias column */
    public static final String COLUMN_ALIAS_NAME           = "Alias";
    /** The datapoint publications table element column */
    public static final String COLUMN_ELEMENT_NAME         = "Element";
    /** The datapoint publications table device type column */
    public static final String COLUMN_DEVICETYPE_NAME      = "Device Type";
    /** The datapoint publications table CMW device column */
    public static final String COLUMN_CMWDEVICE_NAME       = "CMW Device";
    /** The datapoint publications table CMW property column */
    public static final String COLUMN_CMWPROPERTY_NAME     = "CMW Property";
    /** The datapoint publications table direction column */
    public static final String COLUMN_DIRECTION_NAME       = "Direction";
    /** The datapoint publications table value column */
    public static final String COLUMN_VALUE_NAME           = "Value";
    /** The datapoint publications table time column */
    public static final String COLUMN_TIME_NAME            = "Time";
    /** The datapoint publications table free data column */
    public static final String COLUMN_FREEDATA_NAME        = "Free Data";
    /** The datapoint publications table description column */
    public static final String COLUMN_DESCRIPTION_NAME     = "Description";

    /** The publisher table domain column */
    public static final int    COLUMN_DOMAIN_ID            = 0;
    /** The publisher table project column */
    public static final int    COLUMN_PROJECT_ID           = 1;
    /** The publisher table system column */
    public static final int    COLUMN_SYSTEM_ID            = 2;
    /** The publisher table sub system column */
    public static final int    COLUMN_SUBSYTEM_ID          = 3;
    /** The publisher table fec column */
    public static final int    COLUMN_FEC_ID               = 4;
    /** The publisher table accelerator column */
    public static final int    COLUMN_ACCELERATOR_ID       = 5;
    /** The publisher table accelerator zone column */
    public static final int    COLUMN_ACCELERATOR_ZONE_ID  = 6;
    /** The publisher table server column */
    public static final int    COLUMN_SERVER_ID            = 7;
    /** The publisher table server check box column */
    public static final int    COLUMN_SERVER_CB_ID         = 8;
    /** The publisher table ppm column */
    public static final int    COLUMN_PPM_ID               = 9;
    /** The publisher table domain column */
    public static final String COLUMN_DOMAIN_NAME          = "Domain";
    /** The publisher table project column */
    public static final String COLUMN_PROJECT_NAME         = "Project";
    /** The publisher table system column */
    public static final String COLUMN_SYSTEM_NAME          = "System";
    /** The publisher table sub system column */
    public static final String COLUMN_SUBSYTEM_NAME        = "Subsystem";
    /** The publisher table fec column */
    public static final String COLUMN_FEC_NAME             = "FEC";
    /** The publisher table accelerator column */
    public static final String COLUMN_ACCELERATOR_NAME     = "Accelerator";
    /** The publisher table accelerator zone column */
    public static final String COLUMN_ACCELERATOR_ZONE_NAME = "Accelerator zone";
    /** The publisher table config name column */
    public static final String COLUMN_CONFIGNAME_NAME      = "Config Name";
    /** The publisher table server column */
    public static final String COLUMN_SERVER_NAME          = "CMW Server";
    /** The publisher table server check box column */
    public static final String COLUMN_SERVER_CB_NAME       = "Default CMW Server";
    /** The publisher table ppm column */
    public static final String COLUMN_PPM_NAME             = "Ppm";

    /** The member index column (preview table) */
    public static final int    COLUMN_INDEX_ID             = 0;
    /** The member index column (preview table) */
    public static final String COLUMN_INDEX_NAME           = "ID";

    /**
     * Default constructor.
     */
    private CmwConstants()
    {
        // To avoid instantiation
    }
}
