/*
 * Supplies fixed column headers for the CMW configuration tables and is marked with @Named for
 * injection. Each call returns a new array, with 10 publisher columns and 11 data columns.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.components.provider.impl;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider.IDipCmwConfigPanelStaticDataProvider;

@Named
public class DefaultDipCmwConfigPanelStaticDataProvider implements IDipCmwConfigPanelStaticDataProvider {

  @Override
  public String[] getPublisherTableColumnNames() {
    return new String[] {"Domain",
        "Project",
        "System",
        "Subsystem",
        "FEC",
        "Accelerator",
        "Accelerator zone",
        "CMW Server",
        "Default CMW Server",
    "Ppm"};

  }

  @Override
  public String[] getDataTableColumnNames() {
    return new String[] {"ID", "Alias", "Element", "Device Type", "CMW Device", "CMW Property", "Direction", "Value",
        "Time", "Description", "Free Data"};
  }

}
