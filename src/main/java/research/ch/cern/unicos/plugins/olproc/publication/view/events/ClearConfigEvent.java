package research.ch.cern.unicos.plugins.olproc.publication.view.events;

/**
 * Removes every configuration from the editor.
 */
public class ClearConfigEvent {
}
