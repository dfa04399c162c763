package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Asks the file selectors to enable their buttons as their paths allow.
 */
public class UpdateButtonsEvent {
}
