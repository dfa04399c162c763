/*
 * Posted by DipCmwView.addPublications. It carries the instances, the element names and the device
 * type's allowed options, all held as passed in.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;

/**
 * Adds one row per instance and element to the configuration's data table.
 */
public class AddPublicationsEvent extends ConfigPanelEvent {
  private final List<InstanceIdentifier> publications;
  private final List<String> elementNames;
  private final OptionsForKey allowedPublications;

  public AddPublicationsEvent(final String configName, final List<InstanceIdentifier> publications,
      final List<String> elementNames, final OptionsForKey allowedPublications) {
    // The configuration name comes first here but last in DipCmwView.addPublications. It is stored
    // in ConfigPanelEvent and read back through getConfigName, like the other per-configuration
    // commands.
    super(configName);
    this.publications = publications;
    this.elementNames = elementNames;
    this.allowedPublications = allowedPublications;
  }

  public List<InstanceIdentifier> getPublications() {
    return publications;
  }

  public List<String> getElementNames() {
    return elementNames;
  }

  public OptionsForKey getAllowedPublications() {
    return allowedPublications;
  }
}
