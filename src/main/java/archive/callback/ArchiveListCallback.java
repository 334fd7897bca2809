/*
 * Hands one archive entry, as an ArchiveBean, to the listener on each call.
 */
package archive.callback;

import com.dalbera.archive.bean.ArchiveBean;

public interface ArchiveListCallback {
    void onArchiveItem(ArchiveBean data);
}
