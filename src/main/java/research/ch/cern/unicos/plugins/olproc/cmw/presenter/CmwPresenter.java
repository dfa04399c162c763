/*
 * Drives the CMW editing screen. It opens the view, fills it from a configs file and a
 * publications file read by the load service, and writes both back through the save service once
 * the user confirms. Preview generation turns the view's current CMW data into preview rows
 * through the preview service and shows them. Service failures are caught here and passed to the
 * inherited eventHandler instead of being rethrown. The types mapping path is kept in session
 * storage, where CmwTypesConverter.initialize reads it when allowed publications are built.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.service.CmwAllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.cmw.service.CmwLoadService;
import research.ch.cern.unicos.plugins.olproc.cmw.service.CmwPreviewService;
import research.ch.cern.unicos.plugins.olproc.cmw.service.CmwSaveService;
import research.ch.cern.unicos.plugins.olproc.cmw.session.CmwSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.cmw.view.CmwView;
import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.common.utils.TriConsumer;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.exception.InterruptedByUserException;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.BaseDipCmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.service.SpecificAllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class CmwPresenter extends BaseDipCmwPresenter<ICmwView> implements ICmwPresenter {

  /**
   * Holds the types mapping path set through setTypesMappingPath.
   */
  private final CmwSessionDataStorage                  sessionStorage;
  private final CmwAllowedPublicationsService          cmwAllowedPublicationsService;
  private final CmwLoadService                         cmwLoadService;
  private final CmwSaveService                         cmwSaveService;
  private final CmwPreviewService                      cmwPreviewService;

  @Inject
  CmwPresenter( CmwSessionDataStorage sessionStorage,
                CmwAllowedPublicationsService cmwAllowedPublicationsService,
                CmwLoadService cmwLoadService,
                CmwSaveService cmwSaveService,
                CmwPreviewService cmwPreviewService ) 
  {
    this.sessionStorage = sessionStorage;
    this.cmwAllowedPublicationsService = cmwAllowedPublicationsService;
    this.cmwLoadService = cmwLoadService;
    this.cmwSaveService = cmwSaveService;
    this.cmwPreviewService = cmwPreviewService;
  }

  @Override
  public ICmwView present() {
    // A new view is built on each call and gets this presenter as its callback, so user actions in
    // that view come back to the methods below.
    ICmwView view = new CmwView( this );

    view.show();

    return view;
  }

  @Override
  protected CmwPreviewService getPreviewService() {
    return cmwPreviewService;
  }

  @Override
  public void generatePreview(PreviewGenerationDTO previewGenerationDTO, ICmwView view) {
    try {
      // The data comes from the view's current tables, not from the files, so unsaved edits show
      // up in the preview.
      DipCmwPreviewDTO data = getPreviewService().generatePreviewData( previewGenerationDTO, view.getCmwData() );
      view.showPreview( data );
    } catch( InterruptedByUserException ex ) {
      // A cancelled generation is reported as a warning, not an error, and no preview is shown.
      eventHandler.handleWarningWithPrompt( ex, "Generation interrupted by user" );
    } catch( GenericOlprocException e ) {
      eventHandler.handleErrorWithPrompt( e, "Error while generating Cmw preview: " + e.getMessage() );
    }
  }

  @Override
  protected CmwSessionDataStorage getSessionStorage() {
    return sessionStorage;
  }

  protected SpecificAllowedPublicationsService getAllowedPublicationsService() {
    return cmwAllowedPublicationsService;
  }


  @Override
  public void saveWithFilter( ICmwView view, CmwSaveDataDTO data ) {
    // The parent specification tables are passed so the filtered save can check publications
    // against them.
    save( view, data, parentSpecPresenter.getTables( parentSpecView ), cmwSaveService::savePublicationsWithFilter );
  }

  @Override
  public void saveWithoutFilter( ICmwView view, CmwSaveDataDTO data ) {
    // Tables are passed here only so both save variants share one signature;
    // CmwSaveService.savePublicationsNoFilter ignores them.
    save( view, data, parentSpecPresenter.getTables( parentSpecView ), cmwSaveService::savePublicationsNoFilter );
  }

  private <E extends TableDataStorage> void save( ICmwView view, CmwSaveDataDTO data, List<E> tables, TriConsumer<String, CmwPublications, List<E>> action ) {
    try {
      // If the user declines, nothing is written. Configs are written before publications, so if
      // the publications write throws, the configs file has already been saved.
      if( view.askUser( "Do you really want to save the current configuration?" ) ) {
        cmwSaveService.saveConfigs( data.getConfigsSelectedFile(), data.getCmwConfigs() );
        action.call( data.getPublicationsSelectedFile(), data.getCmwPublications(), tables );
      }
    } catch( GenericOlprocException e ) {
      eventHandler.handleErrorWithPrompt( e, "Error while saving files: " + e.getMessage() );
    }
  }

  @Override
  public void load( ICmwView view, String publicationsSelectedFile, String configsSelectedFile ) {
    try {
      // The view is cleared first so rows from an earlier load never mix with the new files.
      clearNoPrompt( view );
      // Paths are set before reading, so the chosen paths stay visible even when loading fails.
      view.setPaths( publicationsSelectedFile, configsSelectedFile );
      // Configs are read first; if that throws, the publications file is not read at all.
      CmwConfigs configs = cmwLoadService.loadConfigs( configsSelectedFile );
      CmwPublications publications = cmwLoadService.loadPublication( publicationsSelectedFile );
      view.loadData( configs, publications, getAllowedPublications() );
      updateButtons( view );
    } catch( OlprocFileNotFoundException e  ) {
      // A missing file is reported as information rather than an error prompt. Both paths appear
      // in the message because the catch does not know which file was missing.
      eventHandler.handleInfo( "Input file for CMW was not found, verify the path, [" + configsSelectedFile +"],[" + publicationsSelectedFile + "]", UserReportGenerator.type.DATA , e );
    } catch( GenericOlprocException e ) {
      // Uses toString, so the message includes the exception class as well as its text.
      eventHandler.handleErrorWithPrompt( e, "Error while reading input files: " + e.toString() );
    }
  }

  /**
   * Must be called before allowed publications are requested, because CmwTypesConverter.initialize
   * reads this path at that point.
   */
  public void setTypesMappingPath( String path ) {
    sessionStorage.setTypesMappingPath( path );
  }

}
