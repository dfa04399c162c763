// Stand-in for the host application's user report: only the report types the editor names.
package research.ch.cern.unicos.userreport;

/**
 * The host's user report; the editor names only the type of a report.
 */
public final class UserReportGenerator {
  /** The kind of a reported event */
  public enum type {
    DATA
  }

  private UserReportGenerator() {
  }
}
