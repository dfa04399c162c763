/*
 * Shows CMW publications in a read-only table of eleven columns and rebuilds a CmwPublications
 * object from its rows through CmwTableDataExtractorUtil.
 */
package research.ch.cern.unicos.plugins.olproc.cmw.view.preview;

import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublication;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.cmw.utils.CmwTableDataExtractorUtil;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewPublication;

class CmwPreviewPublications extends BasePreviewPublication<CmwPublications> {

    CmwPreviewPublications(final ICmwView view) {
        super(view);
        // The model starts with one row, and isCellEditable always returns false, so no cell can
        // be edited.
        this.dataTable.setModel(new DefaultTableModel(new String[] { "Alias", "Config Name", "Element", "Device Type", "CMW Device", "CMW Property",
                "Direction", "Value", "Time", "Description", "Free Data" }, 1) {
            @Override
            public boolean isCellEditable(final int row, final int column) {
                return false;
            }
        });
        // Unlike the configurations table, the scroll pane gets no preferred size here, so its
        // size is left to the layout.
        this.add(new JScrollPane(this.dataTable));
    }

    @Override
    public CmwPublications getData() {
        // A new CmwPublications is created on each call and holds every publication the extractor
        // returns.
        final List<CmwPublication> publications = CmwTableDataExtractorUtil.getCmwPublicationsFromPreviewTable(this.dataTable);
        final CmwPublications cmwPublications = new CmwPublications();
        cmwPublications.getCmwPublication().addAll(publications);
        return cmwPublications;
    }
}
