/*
 * Notifies a listener that an archive download finished; only the archive id is passed.
 */
package archive.callback;

public interface ArchiveDownCallback {
    void onArchiveDownSuccessById(String archiveId);
}
