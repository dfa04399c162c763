/*
 * Supplies CMW data to the shared DIP/CMW preview service. It splits a CmwDataDTO into
 * publications and configs and turns each into string rows with CmwDataConverter, while generation
 * itself is left to the base class.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.service;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generator.services.PreviewGenerator;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractDipCmwPreviewService;

@Named
public class CmwPreviewService extends AbstractDipCmwPreviewService<CmwDataDTO> {

  private final CmwDataConverter cmwDataConverter;

  @Inject
  CmwPreviewService( CmwDataConverter cmwDataConverter, 
                     PreviewGenerator previewGenerator, 
                     IOlprocEventHandler eventHandler) 
  {
    super(previewGenerator, eventHandler);
    this.cmwDataConverter = cmwDataConverter;
  }

  @Override
  protected Map< String, List< List< String > > > getPublicationsData( CmwDataDTO data ) {
    // Publication rows come back grouped in a map keyed by string, while config rows below form a
    // single list.
    return cmwDataConverter.convertPublications( data.getCmwPublications() );
  }

  @Override
  protected List< List< String > > getConfigsData( CmwDataDTO data ) {
    return cmwDataConverter.convertConfigs( data.getCmwConfigs() );
  }
}
