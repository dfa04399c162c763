/*
 * Gives callers static entry points for turning CMW tables, or their raw string rows, into
 * publication and config lists. Each method forwards to one shared CMW extractor, which fills in
 * the CMW-specific row mapping for the generic table-walking logic. Preview and template sources
 * are kept as separate calls because the base extractor treats them differently, and the template
 * variants also take the name of the config the rows belong to.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.utils;

import java.util.List;

import javax.swing.JTable;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.olproc.publication.util.TableDataExtractor;

public final class CmwTableDataExtractorUtil
{
    /**
     * A single extractor is created when the class loads and is reused by every call, so any state
     * it held would be shared between callers.
     */
    private static final TableDataExtractor<CmwPublication, CmwConfig> extractor = new CmwTableDataExtractor();

    private CmwTableDataExtractorUtil()
    {
        // Should not be instantiated
    }

    public static List<CmwPublication> getCmwPublicationsFromPreviewTable(final JTable table)
    {
        return extractor.getPublicationsFromPreviewTable(table);
    }

    /**
     * Works on already-extracted string rows rather than a live JTable, so it can be used without
     * a Swing component.
     */
    public static List<CmwPublication> getCmwPublicationsFromPreviewData(final List<List<String>> data)
    {
        return extractor.getPublicationsFromPreviewData(data);
    }

    public static List<CmwPublication> getCmwPublicationsFromTemplateTable(final JTable table,
                                                                           final String currentConfigName)
    {
        return extractor.getPublicationsFromTemplateTable(table, currentConfigName);
    }

    public static List<CmwConfig> getCmwConfigFromPreviewTable(final JTable configurationsTable)
    {
        return extractor.getConfigFromPreviewTable(configurationsTable);
    }

    public static List<CmwConfig> getCmwConfigFromPreviewData(final List<List<String>> rawData)
    {
        return extractor.getConfigFromPreviewData(rawData);
    }

    /**
     * Returns a list even though a template publisher table describes one config; CmwConfigPanel
     * takes its first element.
     */
    public static List<CmwConfig> getCmwConfigFromTemplateTable(final JTable configurationsTable,
                                                                final String currentConfigName)
    {
        return extractor.getConfigFromTemplateTable(configurationsTable, currentConfigName);
    }
}
