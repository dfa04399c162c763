package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.List;
import java.util.stream.Collectors;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;

/**
 * Keeps the publications the spec still holds.
 */
public abstract class AbstractPublicationFilterService<T, P> {

  public abstract T transform(T data);

  protected abstract List<P> getCollection(T data);

  protected abstract T convertToOutput(List<P> validPublications);

  protected abstract boolean isFreeData(P publication);

  protected abstract String getAlias(P publication);

  protected abstract String getDeviceType(P publication);

  /**
   * A free-data publication is always kept; any other only when a table of its device type holds its
   * alias.
   */
  public <E extends TableDataStorage> T filter(final T data, final List<E> tables) {
    // Kept publications keep their order. Matching is exact and case-sensitive, and a publication
    // with a null type or alias matches no table. Cost grows as publications times spec instances.
    return convertToOutput(getCollection(data).stream()
        .filter(publication -> isFreeData(publication) || tables.stream()
            .filter(table -> table.getDeviceTypeName().equals(getDeviceType(publication)))
            .anyMatch(table -> table.getInstances().stream()
                .anyMatch(instance -> instance.getAlias().equals(getAlias(publication)))))
        .collect(Collectors.toList()));
  }
}
