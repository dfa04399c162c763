/*
 * Checks the choices the presenter offers for each device type and element, the effect of a types
 * mapping file, reporting of unreadable files, and grouping of aliases across tabs. Each test
 * builds its own EditorFixture in a temporary folder, and editor.reports collects the messages
 * reported while the test runs.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.presenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.config;
import static research.ch.cern.unicos.plugins.olproc.cmw.presenter.EditorFixture.publication;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.host.HostExample;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.cmwallowedpublications.CmwAllowedPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.service.CmwAllowedPublicationsHelper;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsService;
import research.ch.cern.unicos.updates.registry.UabResource;

class CmwAllowedPublicationsTest {
  @TempDir
  Path dir;

  /**
   * Joins five fields of an element's default row with bars, e.g.
   * ProcessInput.PosSt|out|float|longlongnano|PosSt; orElseThrow fails the test if the element is
   * not offered for the type.
   */
  private static String defaults(final ComboboxChoicesDTO choices, final String deviceType, final String element) {
    final RowValues row = choices.getOptionsForKey(deviceType).getRowValuesForKey(element).orElseThrow();
    return Stream.of("Element", "Direction", "Value", "Time", "CMW Property").map(row::get)
        .collect(Collectors.joining("|"));
  }

  @Test
  void choicesComeFromTheFileForListedTypesAndFromAttributesForOthers() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    final ComboboxChoicesDTO choices = editor.presenter.getAllowedPublications();

    // The element names are expected in sorted order.
    assertEquals(List.of("HFSt", "PosSt", "StsReg01"), choices.getOptionsForKey("AnalogInput").getElementNames());
    assertEquals("ProcessInput.PosSt|out|float|longlongnano|PosSt", defaults(choices, "AnalogInput", "PosSt"));
    assertEquals(List.of("Counter", "OutOVSt", "PosSt", "StsReg01"), choices.getOptionsForKey("AnaDO").getElementNames());
    assertEquals("StatusInformation.Counter|out|long|longlongnano|Counter", defaults(choices, "AnaDO", "Counter"));
    // A device type that is not known yields an empty list rather than an error.
    assertTrue(choices.getOptionsForKey("Unknown").getElementNames().isEmpty());
    // The message supplier prints the collected reports if this assertion fails.
    assertTrue(editor.reports.isEmpty(), editor.reports::toString);
  }

  @Test
  void typesMappingSwitchesAndAnUnreadableOneKeepsThePrevious() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // Mapping that rewrites the type INT32 as int64.
    editor.presenter.setTypesMappingPath(editor.write("mapping.xml", "<CmwMappingTypes xmlns=\"http://www."
        + "cmwmappingtypes.cmw.extendedconfig.plugins.unicos.cern.ch.research\"><CmwMappingType><originalType>INT32"
        + "</originalType><transformedType>int64</transformedType></CmwMappingType></CmwMappingTypes>"));
    ComboboxChoicesDTO choices = editor.presenter.getAllowedPublications();
    // With the mapping loaded, Counter's value is int64 where the first test expects long.
    assertEquals("StatusInformation.Counter|out|int64|longlongnano|Counter", defaults(choices, "AnaDO", "Counter"));
    assertEquals("ProcessOutput.PosSt|out|FLOAT32|longlongnano|PosSt", defaults(choices, "AnaDO", "PosSt"));

    final String missing = dir.resolve("missing.xml").toString();
    // A path to a file that does not exist.
    editor.presenter.setTypesMappingPath(missing);
    choices = editor.presenter.getAllowedPublications();
    // The failure is reported once, as an error naming the path.
    assertEquals(List.of("ERROR DATA Error while reading file " + missing), editor.reports);
    // The mapping read before stays in force: Counter is still int64.
    assertEquals("StatusInformation.Counter|out|int64|longlongnano|Counter", defaults(choices, "AnaDO", "Counter"));

    // A readable file that holds allowed publications instead of a types mapping.
    final String otherKind = "classpath:ExtendedConfigGenerator/config/Cmw/CmwAllowedPublications.xml";
    editor.presenter.setTypesMappingPath(otherKind);
    choices = editor.presenter.getAllowedPublications();
    // It is reported too, as the second message after the missing-file one.
    assertEquals("ERROR DATA Error while reading file " + otherKind, editor.reports.get(1));
    // And again the earlier mapping is kept.
    assertEquals("StatusInformation.Counter|out|int64|longlongnano|Counter", defaults(choices, "AnaDO", "Counter"));
  }

  @Test
  void unreadableAllowedPublicationsFileIsReportedAndAttributesStillOffered() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // Calls the service directly with an allowed-publications resource that cannot be found,
    // bypassing the presenter.
    final ComboboxChoicesDTO choices = editor.context.getBean(AllowedPublicationsService.class).getElements(
        new UabResource(HostExample.DEVICE_TYPES), "classpath:none.xml", CmwAllowedPublications.class,
        editor.context.getBean(CmwAllowedPublicationsHelper.class));

    assertEquals(List.of("ERROR DATA Error while reading file classpath:none.xml"), editor.reports);
    // Elements built from the device type attributes are still offered despite the failure.
    assertEquals(List.of("HFSt", "PosSt", "StsReg01"), choices.getOptionsForKey("AnalogInput").getElementNames());
  }

  @Test
  void aliasesAreGroupedByDeviceTypeAcrossTabs() throws Exception {
    final EditorFixture editor = new EditorFixture(dir);
    // Two tabs, A and B; B holds one DigitalInput and one AnalogInput publication.
    editor.load(config("A", "dom", false) + config("B", "dom", false), publication("TT101", "A", "AnalogInput", false)
        + publication("LS201", "B", "DigitalInput", false) + publication("PT102", "B", "AnalogInput", false));

    // AnalogInput collects aliases from both tabs in tab order, and appears first because its
    // first alias is in tab A.
    assertEquals(List.of("AnalogInput:[TT101, PT102]", "DigitalInput:[LS201]"), editor.view.getAliases().stream()
        .map(row -> row.getDeviceTypeName() + ":" + row.getAliases()).collect(Collectors.toList()));
  }
}
