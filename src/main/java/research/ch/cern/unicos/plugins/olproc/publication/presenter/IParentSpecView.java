package research.ch.cern.unicos.plugins.olproc.publication.presenter;

/**
 * The host's spec view, the spec the user has open; its presenter reads its tables.
 */
public interface IParentSpecView {
}
