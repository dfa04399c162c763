/*
 * Holds the two row lists that AbstractDipCmwPreviewService builds: configuration rows and
 * publication rows, each row a list of cell strings. Both lists are stored as passed.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.List;

/**
 * The rows of the preview's configurations table and publications table.
 */
public class DipCmwPreviewDTO {
  private final List<List<String>> configRows;
  private final List<List<String>> publicationRows;

  public DipCmwPreviewDTO(final List<List<String>> configRows, final List<List<String>> publicationRows) {
    this.configRows = configRows;
    this.publicationRows = publicationRows;
  }

  public List<List<String>> getConfigRows() {
    return configRows;
  }

  public List<List<String>> getPublicationRows() {
    return publicationRows;
  }
}
