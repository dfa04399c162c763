/*
 * Saves publications to an XML file through the injected XMLFileUtilities, passing the target
 * namespace on. Both entry points first run the editor's data through an
 * AbstractPublicationFilterService. One filters the data against the given tables; the other only
 * transforms it. The service's result is what gets written.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;

/**
 * Writes a publications file, with or without the spec filter.
 */
@Named
public class GenericPublicationSaveService {
  private final XMLFileUtilities xmlFileUtilities;

  @Inject
  GenericPublicationSaveService(final XMLFileUtilities xmlFileUtilities) {
    this.xmlFileUtilities = xmlFileUtilities;
  }

  public <T, P, E extends TableDataStorage> void savePublicationsWithFilter(final String filename,
      final String namespace, final AbstractPublicationFilterService<T, P> filterService, final T data,
      final List<E> tables) throws GenericOlprocException {
    // filter runs before the save call, so an exception thrown while filtering leaves the file
    // unwritten.
    xmlFileUtilities.saveGenericWithoutNamespace(filename, filterService.filter(data, tables), namespace);
  }

  public <T, P> void savePublicationsNoFilter(final String filename, final String namespace,
      final AbstractPublicationFilterService<T, P> filterService, final T data) throws GenericOlprocException {
    // Only transform runs here, so the table contents do not restrict what is saved.
    xmlFileUtilities.saveGenericWithoutNamespace(filename, filterService.transform(data), namespace);
  }
}
