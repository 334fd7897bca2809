/*
 * Reports a share's status change; only the share id string is passed.
 */
package archive.callback;

public interface ArchiveShareStatusCallback {

    void onShareStatus(String shareId);
}
