package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Thrown when an input file does not exist.
 */
public class OlprocFileNotFoundException extends GenericOlprocException {
  private static final long serialVersionUID = 1L;

  /**
   * Extends the generic exception, so a catch of that also catches this.
   */
  public OlprocFileNotFoundException(final String message) {
    super(message);
  }
}
