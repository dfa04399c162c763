/*
 * Gives the CMW editor its list of configuration panels and moves data in and out of them. A load
 * event builds one panel per configuration name, using the same allowed choices for each, and then
 * posts per-name events carrying each publication and configuration. getData reads every panel
 * back into one CmwDataDTO. It must be registered on the view to receive the load event.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.components;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.view.events.AddSingleCmwPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.cmw.view.events.LoadCmwDataEvent;
import research.ch.cern.unicos.plugins.olproc.cmw.view.events.SetCmwConfigurationDataEvent;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.ICmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwAddPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsContentsPanel;

/**
 * Panels live in the inherited panels collection; the add panel is a shared DipCmwAddPanel.
 */
public class CmwContentsPanel extends PublicationsContentsPanel<CmwConfigPanel> {
  private final transient ICmwPresenter presenter;
  private final transient ICmwView view;

  public CmwContentsPanel(final ICmwPresenter presenter, final ICmwView view) {
    super(view, "CMW Configuration", new DipCmwAddPanel(view, presenter));
    this.presenter = presenter;
    this.view = view;
    view.register(this);
  }

  @Override
  protected CmwConfigPanel getNewPanelInstance(final AddConfigEvent event) {
    return new CmwConfigPanel(presenter, view, event.getConfigName(), event.getElements());
  }

  /**
   * Builds new containers on each call with one config per panel and all publications flattened.
   * For example, panels holding 3 and 1 publications give 2 configs and 4 publications.
   */
  public CmwDataDTO getData() {
    CmwConfigs configs = new CmwConfigs();
    CmwPublications publications = new CmwPublications();
    panels.forEach(panel -> {
      configs.getCmwConfig().add(panel.getCmwConfig());
      publications.getCmwPublication().addAll(panel.getCmwPublications());
    });
    return new CmwDataDTO(configs, publications);
  }

  @Subscribe
  public void loadData(final LoadCmwDataEvent event) {
    // Publications go first, so configuration names that only appear on publications also get a
    // panel.
    addPublications(event.getPublications(), event.getAllowedPublications());
    addConfigs(event.getConfigs(), event.getAllowedPublications());
  }

  private void addConfigs(final CmwConfigs configs, final ComboboxChoicesDTO elements) {
    configs.getCmwConfig().forEach(config -> {
      String name = config.getConfigName();
      // The panel for this name is created before the event is posted, so it exists when the event
      // goes out.
      addConfig(new AddConfigEvent(name, elements));
      view.post(new SetCmwConfigurationDataEvent(name, config));
    });
  }

  private void addPublications(final CmwPublications publications, final ComboboxChoicesDTO elements) {
    publications.getCmwPublication().forEach(publication -> {
      String name = publication.getCmwConfig();
      // A publication's panel is keyed by the configuration name it refers to.
      addConfig(new AddConfigEvent(name, elements));
      view.post(new AddSingleCmwPublicationEvent(name, publication));
    });
  }
}
