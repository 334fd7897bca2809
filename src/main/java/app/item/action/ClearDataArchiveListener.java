/*
 * Archive-action listener handed over when the clear-data flow starts a delete archive action; it
 * keeps the originating ClearDataClickListener and does nothing on download success.
 */
package app.item.action;

import com.dalbera.plugin.virtual_space.ui.interfaces.archive.SimpleOnArchiveActionListener;

public class ClearDataArchiveListener extends SimpleOnArchiveActionListener {
    public final ClearDataClickListener clickListener;

    public ClearDataArchiveListener(ClearDataClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDownloadSuc() {
    }
}
