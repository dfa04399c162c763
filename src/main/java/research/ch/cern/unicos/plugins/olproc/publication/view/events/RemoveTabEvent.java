package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Removes the selected configuration tab.
 */
public class RemoveTabEvent {
}
