/*
 * Receives a share request's image path, title and description once ArchiveShareDialog has checked
 * all three.
 */
package app.tk.archive.dialog;

public interface ShareListener {
    void onShare(String imagePath, String title, String desc);
}
