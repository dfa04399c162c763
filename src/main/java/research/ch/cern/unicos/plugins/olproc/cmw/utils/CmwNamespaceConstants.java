/*
 * Holds the XML namespace URIs for CMW publications and CMW configs as shared string constants;
 * the private constructor keeps the class from being instantiated.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.utils;

public final class CmwNamespaceConstants
{
    public static final String PUBLICATIONS_NAMESPACE = "http://www.publications.cmw.extendedconfig.plugins.unicos.cern.ch.research";
    public static final String CONFIGS_NAMESPACE = "http://www.configs.cmw.extendedconfig.plugins.unicos.cern.ch.research";

    private CmwNamespaceConstants()
    {
        // Should not be instantiated
    }
}
