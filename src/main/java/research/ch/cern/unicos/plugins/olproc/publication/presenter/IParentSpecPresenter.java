package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;

/**
 * The host's spec presenter, as the publication editor sees it.
 */
public interface IParentSpecPresenter {
  /**
   * The spec tables of the view: the instances of each device type.
   */
  List<TableDataStorage> getTables(IParentSpecView view);
}
