/*
 * Thrown by PreviewGenerator when its progress monitor is cancelled, so a caller can tell a user
 * cancel from a real failure.
 */
package research.ch.cern.unicos.plugins.olproc.generator.exception;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;

/**
 * Thrown when the user cancels a generation.
 */
public class InterruptedByUserException extends GenericOlprocException {
  private static final long serialVersionUID = 1L;

  public InterruptedByUserException(final String message) {
    super(message);
  }
}
