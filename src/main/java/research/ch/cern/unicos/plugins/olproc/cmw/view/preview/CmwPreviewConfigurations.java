/*
 * Shows CMW configurations in a read-only table of eleven columns and, when asked, turns the table
 * rows back into a CmwConfigs object through CmwTableDataExtractorUtil. The constructor sets up
 * the table model and scroll pane, and getData reads whatever the table holds at the moment it is
 * called.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfig;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.olproc.cmw.utils.CmwTableDataExtractorUtil;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewConfigurations;

class CmwPreviewConfigurations extends BasePreviewConfigurations<CmwConfigs> {

    CmwPreviewConfigurations(final ICmwView view) {
        super(view);
        // The model starts with one row, and overriding isCellEditable to return false means no
        // cell can be edited from the table itself.
        this.dataTable.setModel(new DefaultTableModel(new String[] { "Config Name", "Domain", "Project", "System", "Subsystem", "FEC",
                "Accelerator", "Accelerator zone", "CMW Server", "Default CMW Server", "Ppm" }, 1) {
            @Override
            public boolean isCellEditable(final int row, final int column) {
                return false;
            }
        });

        final JScrollPane scrollPane = new JScrollPane(this.dataTable);
        // The height is five row heights, so about five rows show before the table scrolls, and
        // the width follows the table's own preferred width.
        scrollPane.setPreferredSize(new Dimension(this.dataTable.getPreferredSize().width, this.dataTable.getRowHeight() * 5));
        this.add(scrollPane);
    }

    @Override
    public CmwConfigs getData() {
        // A new CmwConfigs is built on each call and gets every config the extractor returns, in
        // the order the extractor returns them.
        final List<CmwConfig> configs = CmwTableDataExtractorUtil.getCmwConfigFromPreviewTable(this.dataTable);
        final CmwConfigs cmwConfigs = new CmwConfigs();
        cmwConfigs.getCmwConfig().addAll(configs);
        return cmwConfigs;
    }
}
