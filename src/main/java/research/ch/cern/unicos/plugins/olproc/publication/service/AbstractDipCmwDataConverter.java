package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Flattens publications and configurations into rows of strings.
 */
public abstract class AbstractDipCmwDataConverter<PS, P, CS, C> {

  protected abstract List<P> extractPublications(PS publicationsComposite);

  protected abstract List<C> extractConfigs(CS configComposite);

  protected abstract String getPublicationDeviceType(P publication);

  public abstract List<String> publicationToListOfValues(P publication);

  public abstract List<String> configToListOfValues(C config);

  /**
   * The publication rows grouped by device type, the groups in the order their types first appear; a
   * free-data row may have no device type yet.
   */
  public Map<String, List<List<String>>> convertPublications(final PS publications) {
    // LinkedHashMap keeps the order in which device types first appear; e.g. types A, B, A give
    // group A with two rows, then group B.
    final Map<String, List<List<String>>> rows = new LinkedHashMap<>();
    extractPublications(publications).forEach(publication -> rows
        .computeIfAbsent(getPublicationDeviceType(publication), type -> new ArrayList<>())
        .add(publicationToListOfValues(publication)));
    return rows;
  }

  public List<List<String>> convertConfigs(final CS configs) {
    // Config rows keep the order in which they were extracted.
    return extractConfigs(configs).stream().map(this::configToListOfValues).collect(Collectors.toList());
  }
}
