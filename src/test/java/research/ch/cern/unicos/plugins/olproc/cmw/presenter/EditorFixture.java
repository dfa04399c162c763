/*
 * Sets up the editor as HostExample does: a Spring context scanning the packages, the session's
 * resource package and a three-line spec for the presenter. It differs in two ways. A Recorder
 * registered as primary event handler turns each report into a string in reports. A CmwView
 * subclass answers every dialog from the fields answer, elementChoices and chosenPath, read at the
 * moment of the call. Tests set those fields before the action that asks, call load to write and
 * open the two files in the temporary directory, and find buttons and tables by walking the Swing
 * component tree.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.host.HostExample;
import research.ch.cern.unicos.host.SpecFile;
import research.ch.cern.unicos.plugins.olproc.cmw.session.CmwSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.cmw.view.CmwView;
import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * The editor as the host example starts it, with the user's dialog answers given by the test and
 * the reports recorded.
 */
class EditorFixture {
  /**
   * Each report as "LEVEL type message", or "LEVEL message" for the prompt variants, in arrival
   * order.
   */
  final List<String> reports = new ArrayList<>();
  /**
   * Element names returned per device type name; a type with no entry gives an empty list.
   */
  final Map<String, List<String>> elementChoices = new HashMap<>();
  final Path dir;
  final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
  final CmwPresenter presenter;
  final CmwView view;
  /**
   * askUser returns this, so every question is answered yes unless a test sets it to false.
   */
  boolean answer = true;
  /**
   * Returned by all three browse overrides; null until a test sets it.
   */
  String chosenPath;

  EditorFixture(final Path dir) throws IOException {
    this.dir = dir;
    // Registered before scan and refresh; being primary, the Recorder is the one injected when
    // more than one IOlprocEventHandler bean exists, and Recorder::new captures this fixture so
    // reports fill this instance's list.
    context.registerBean(IOlprocEventHandler.class, Recorder::new, bean -> bean.setPrimary(true));
    context.scan("research.ch.cern.unicos");
    context.refresh();
    // The resource package is set on the session before the presenter is fetched or used.
    context.getBean(CmwSessionDataStorage.class).setCurrentUabResource(new UabResource(HostExample.DEVICE_TYPES));
    presenter = context.getBean(CmwPresenter.class);
    final SpecFile spec = new SpecFile(Path.of(write("spec.txt",
        "AnalogInput;TT101;Temperature\nAnalogInput;PT102;Pressure\nDigitalInput;LS201;Level\n")));
    // The same SpecFile serves as presenter and view, since its getTables reads the tables from
    // the view argument.
    presenter.setParentSpec(spec, spec);
    view = new CmwView(presenter) {
      @Override
      public boolean askUser(final String msg) {
        return answer;
      }

      @Override
      public List<String> getSelectedElementNames(final List<InstanceIdentifier> publications,
          final ComboboxChoicesDTO elements, final String deviceTypeName) {
        return elementChoices.getOrDefault(deviceTypeName, Collections.emptyList());
      }

      @Override
      public String browseForConfig(final String selectedFilePath, final String workspaceDir) {
        return chosenPath;
      }

      @Override
      public String browseForPublications(final String selectedFilePath, final String workspaceDir) {
        return chosenPath;
      }

      @Override
      public String getPath(final String selectedFilePath, final String workspaceDir,
          final FileNameExtensionFilter filter) {
        return chosenPath;
      }
    };
  }

  /**
   * Writes or overwrites the file in the temporary directory and returns its path as a string.
   */
  String write(final String name, final String content) throws IOException {
    return Files.writeString(dir.resolve(name), content).toString();
  }

  static String config(final String name, final String domain, final boolean defaultServer) {
    return "<CmwConfig><configName>" + name + "</configName><domain>" + domain + "</domain><project>P</project>"
        + "<system>S</system><subsystem>SS</subsystem><fec>F</fec><accelerator>A</accelerator>"
        + "<acceleratorZone>Z</acceleratorZone><cmwServer>srv</cmwServer><defaultCmwServer>" + defaultServer
        + "</defaultCmwServer><ppm>no</ppm></CmwConfig>";
  }

  static String publication(final String alias, final String config, final String deviceType,
      final boolean freeData) {
    // cmwDevice and description are derived from the alias, for example D.TT101 and d TT101; the
    // other fields are fixed.
    return "<CmwPublication><alias>" + alias + "</alias><cmwConfig>" + config + "</cmwConfig><dpe>ProcessInput.PosSt"
        + "</dpe><deviceType>" + deviceType + "</deviceType><cmwDevice>D." + alias + "</cmwDevice><property>PosSt"
        + "</property><direction>out</direction><value>float</value><time>longlongnano</time><description>d "
        + alias + "</description><freeData>" + freeData + "</freeData></CmwPublication>";
  }

  /**
   * Writes the two files and loads them as the Load button does.
   */
  void load(final String configs, final String publications) throws IOException {
    // The publications file is passed before the configurations file, the order presenter.load
    // takes them; each list is wrapped in its root element.
    presenter.load(view, write("pubs.xml", "<CmwPublications>" + publications + "</CmwPublications>"),
        write("configs.xml", "<CmwConfigs>" + configs + "</CmwConfigs>"));
  }

  /**
   * The first button with that text in the window.
   */
  static JButton button(final Container container, final String text) {
    // Depth-first in component order: each child is checked before that child's own children are
    // searched; null when nothing matches.
    for (Component component : container.getComponents()) {
      if (component instanceof JButton && text.equals(((JButton) component).getText())) {
        return (JButton) component;
      }
      // A JButton is itself a Container, so a button whose text differs is searched too.
      final JButton inside = component instanceof Container ? button((Container) component, text) : null;
      if (inside != null) {
        return inside;
      }
    }
    return null;
  }

  /**
   * The tables of the main window, in component order: per tab, its publisher and data tables.
   */
  List<JTable> tables() {
    final List<JTable> tables = new ArrayList<>();
    collect((Container) view.getMainWindow(), tables);
    return tables;
  }

  /**
   * A JTable is added but not searched inside; other containers are walked in component order.
   */
  private static void collect(final Container container, final List<JTable> tables) {
    for (Component component : container.getComponents()) {
      if (component instanceof JTable) {
        tables.add((JTable) component);
      } else if (component instanceof Container) {
        collect((Container) component, tables);
      }
    }
  }

  /**
   * Ignores the exception passed with each report and keeps only level, type and message.
   */
  private class Recorder implements IOlprocEventHandler {
    @Override
    public void handleInfo(final String message, final UserReportGenerator.type type, final Exception e) {
      reports.add("INFO " + type + " " + message);
    }

    @Override
    public void handleError(final String message, final UserReportGenerator.type type, final Exception e) {
      reports.add("ERROR " + type + " " + message);
    }

    @Override
    public void handleWarningWithPrompt(final Exception e, final String message) {
      reports.add("WARNING " + message);
    }

    @Override
    public void handleErrorWithPrompt(final Exception e, final String message) {
      reports.add("ERROR " + message);
    }
  }
}
