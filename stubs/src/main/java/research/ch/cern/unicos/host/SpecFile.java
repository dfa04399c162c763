// Stand-in for the host's spec (its presenter and view): the device instances of a small spec
// file, one "device type;alias;description" a line.
package research.ch.cern.unicos.host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.IParentSpecPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.IParentSpecView;

/**
 * The spec the user has open: one table of instances per device type.
 */
public class SpecFile implements IParentSpecPresenter, IParentSpecView {
  private final List<TableDataStorage> tables = new ArrayList<>();

  public SpecFile(final Path file) {
    final Map<String, List<InstanceIdentifier>> instances = new LinkedHashMap<>();
    try {
      Files.readAllLines(file).stream().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#"))
          .map(line -> line.split(";", 3))
          .forEach(parts -> instances.computeIfAbsent(parts[0], type -> new ArrayList<>())
              .add(new InstanceIdentifier(parts[1], parts[0], parts.length > 2 ? parts[2] : "")));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    instances.forEach((type, list) -> tables.add(new TableDataStorage(type, list)));
  }

  @Override
  public List<TableDataStorage> getTables(final IParentSpecView view) {
    return ((SpecFile) view).tables;
  }
}
