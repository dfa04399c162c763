/*
 * Base checked exception of the editor, so a caller can catch every editor failure, including
 * missing files and user cancels, with one clause.
 */
package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Checked exception for a failed editor operation.
 */
public class GenericOlprocException extends Exception {
  private static final long serialVersionUID = 1L;

  public GenericOlprocException(final String message) {
    super(message);
  }

  public GenericOlprocException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
