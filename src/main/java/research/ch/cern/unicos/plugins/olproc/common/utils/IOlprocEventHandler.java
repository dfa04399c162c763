package research.ch.cern.unicos.plugins.olproc.common.utils;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Reports information, warnings and errors to the user and the log.
 */
public interface IOlprocEventHandler {
  /**
   * Callers pass null for e when there is no exception. The prompt methods take the exception as
   * their first argument.
   */
  void handleInfo(String message, UserReportGenerator.type type, Exception e);

  void handleError(String message, UserReportGenerator.type type, Exception e);

  void handleWarningWithPrompt(Exception e, String message);

  void handleErrorWithPrompt(Exception e, String message);
}
