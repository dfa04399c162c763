// Stand-in for the host application: it does the host's part and no more. It builds the Spring
// context, sets the session's resource package, hands the presenter the spec and opens the editor.
package research.ch.cern.unicos.host;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.cmw.presenter.CmwPresenter;
import research.ch.cern.unicos.plugins.olproc.cmw.session.CmwSessionDataStorage;
import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * Starts the CMW editor: the spec file is the first argument, else the sample spec.
 */
public final class HostExample {
  /** The device type definitions of the stand-in resource package */
  public static final String DEVICE_TYPES = "host/device-types.txt";

  private HostExample() {
  }

  public static void main(final String[] args) throws Exception {
    final Path specFile = args.length > 0 ? Paths.get(args[0])
        : Paths.get(HostExample.class.getClassLoader().getResource("host/sample-spec.txt").toURI());
    final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("research.ch.cern.unicos");
    context.getBean(CmwSessionDataStorage.class).setCurrentUabResource(new UabResource(DEVICE_TYPES));
    final CmwPresenter presenter = context.getBean(CmwPresenter.class);
    final SpecFile spec = new SpecFile(specFile);
    presenter.setParentSpec(spec, spec);
    SwingUtilities.invokeLater(presenter::present);
  }
}
