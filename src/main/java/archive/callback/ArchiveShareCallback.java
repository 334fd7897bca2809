/*
 * Reports a shared archive by passing the new share id along with its bean.
 */
package archive.callback;

import com.dalbera.archive.bean.ArchiveBean;

public interface ArchiveShareCallback {
    void onShared(String shareId, ArchiveBean data);
}
