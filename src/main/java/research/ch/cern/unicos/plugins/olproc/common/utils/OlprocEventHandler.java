/*
 * Reports events through java.util.logging. Info and error reports go only to the log, tagged with
 * their report type. The two prompt variants log first and then show a modal message dialog.
 */
package research.ch.cern.unicos.plugins.olproc.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Named;
import javax.swing.JOptionPane;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Logs every report; the prompt variants also show a message dialog.
 */
@Named
public class OlprocEventHandler implements IOlprocEventHandler {
  private static final Logger LOGGER = Logger.getLogger(OlprocEventHandler.class.getName());

  @Override
  public void handleInfo(final String message, final UserReportGenerator.type type, final Exception e) {
    // The type is put in brackets before the message, e.g. "[DATA] Preview generated: …". A null
    // exception logs the message without a stack trace.
    LOGGER.log(Level.INFO, "[" + type + "] " + message, e);
  }

  @Override
  public void handleError(final String message, final UserReportGenerator.type type, final Exception e) {
    LOGGER.log(Level.SEVERE, "[" + type + "] " + message, e);
  }

  @Override
  public void handleWarningWithPrompt(final Exception e, final String message) {
    LOGGER.log(Level.WARNING, message, e);
    // A null parent gives the dialog no owner window, and the call returns only once the user
    // closes it.
    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
  }

  @Override
  public void handleErrorWithPrompt(final Exception e, final String message) {
    LOGGER.log(Level.SEVERE, message, e);
    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
}
