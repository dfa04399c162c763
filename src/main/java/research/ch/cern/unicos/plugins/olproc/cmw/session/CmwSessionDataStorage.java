package research.ch.cern.unicos.plugins.olproc.cmw.session;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.publication.session.DipCmwSession;

/**
 * The CmwSessionDataStorage class stores a session for Dip CMW Publisher generation
 *
 */
@Named
public class CmwSessionDataStorage extends DipCmwSession
{
    /** The mapping types path */
    private String typesMappingPath = "classpath:ExtendedConfigGenerator/config/Cmw/CmwMappingTypes.xml";

    /**
     * Default constructor.
     */
    CmwSessionDataStorage()
    {
        // Overrides the inherited publications config path, so every session built by this
        // constructor reads the CMW allowed publications file, not the base class default.
        this.configPath = "classpath:ExtendedConfigGenerator/config/Cmw/CmwAllowedPublications.xml";
    }

    /**
     * Gets the mapping types path.
     *
     * @return the mapping types path
     */
    public String getTypesMappingPath()
    {
        // Defaults to the classpath CMW mapping types file unless a setter call replaced it.
        return typesMappingPath;
    }

    /**
     * Sets the mapping types path.
     *
     * @param typesMappingPath the mapping types path to set
     */
    public void setTypesMappingPath(final String typesMappingPath)
    {
        this.typesMappingPath = typesMappingPath;
    }
}
