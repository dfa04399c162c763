/*
 * Shows one tab per configuration above the panel for adding a configuration, and answers the bus
 * events that add, remove or clear tabs. The panels list and the tabbed pane are kept in step,
 * entry i of the list being the component of tab i: both are appended together and removed at the
 * same index. Removed panels are also taken off the view, so they stop reacting to events.
 * getConfigurations and getAliases read the panels in tab order.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.GenericPublicationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.ClearConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveTabEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwAddPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;

/**
 * One tab per configuration, and the row that adds a configuration.
 */
public abstract class PublicationsContentsPanel<T extends DipCmwConfigPanel<?>> extends JPanel {
  private static final long serialVersionUID = 1L;
  /**
   * Parallel to the tabs; removeTab depends on its indices matching the tab indices.
   */
  protected final transient List<T> panels = new ArrayList<>();
  private final JTabbedPane tabs = new JTabbedPane();
  private final transient ICmwView view;

  protected PublicationsContentsPanel(final ICmwView view, final String title, final DipCmwAddPanel addPanel) {
    super(new BorderLayout());
    this.view = view;
    setBorder(BorderFactory.createTitledBorder(title));
    tabs.setPreferredSize(new Dimension(1000, 420));
    add(tabs, BorderLayout.CENTER);
    add(addPanel, BorderLayout.SOUTH);
  }

  protected abstract T getNewPanelInstance(AddConfigEvent event);

  /**
   * Adds a tab only for a configuration name not shown yet.
   */
  @Subscribe
  public void addConfig(final AddConfigEvent event) {
    // Compares with the names of the current tabs, so a repeated name is ignored; a name becomes
    // free again once its tab is removed or cleared.
    if (!getConfigurations().contains(event.getConfigName())) {
      final T panel = getNewPanelInstance(event);
      panels.add(panel);
      // Appended at the end, like the panel above, which keeps the two indices aligned.
      tabs.addTab(event.getConfigName(), panel);
    }
  }

  @Subscribe
  public void removeTab(final RemoveTabEvent event) {
    // -1 when there are no tabs, in which case nothing happens.
    final int index = tabs.getSelectedIndex();
    if (index >= 0) {
      tabs.removeTabAt(index);
      // Because the lists line up, removing the same index from panels yields exactly the panel
      // whose tab was just removed.
      unregister(panels.remove(index));
    }
  }

  @Subscribe
  public void clear(final ClearConfigEvent event) {
    tabs.removeAll();
    // Unregistering before the list is cleared matters, since afterwards the panels could no
    // longer be reached.
    panels.forEach(this::unregister);
    panels.clear();
  }

  /**
   * Takes a removed panel off the view's bus too.
   */
  private void unregister(final T panel) {
    panel.unregister();
    // Without this a removed panel would still receive events, and if a configuration with the
    // same name were added again both the old and the new panel would react to it.
    view.unregister(panel);
  }

  public List<String> getConfigurations() {
    return panels.stream().map(DipCmwConfigPanel::getConfigName).collect(Collectors.toList());
  }

  /**
   * The published aliases of every tab, per device type; rows with no device type are left out.
   */
  public List<RowsToColorDTO> getAliases() {
    // The LinkedHashMap keeps device types in first-seen order; e.g. TT101 (AnalogInput) in tab A,
    // then LS201 (DigitalInput) and PT102 (AnalogInput) in tab B give AnalogInput with [TT101,
    // PT102] and DigitalInput with [LS201].
    final Map<String, List<String>> aliases = panels.stream().flatMap(DipCmwConfigPanel::getPublicationsStream)
        .filter(publication -> publication.getDeviceType() != null)
        .collect(Collectors.groupingBy(GenericPublicationDTO::getDeviceType, LinkedHashMap::new,
            Collectors.mapping(GenericPublicationDTO::getAlias, Collectors.toList())));
    // One RowsToColorDTO per device type, in the map's order.
    return aliases.entrySet().stream().map(entry -> new RowsToColorDTO(entry.getKey(), entry.getValue()))
        .collect(Collectors.toList());
  }
}
