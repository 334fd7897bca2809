/*
 * Download-side helper for the same directory filter type. Its one addition is XORing loaded bytes
 * in place with the shared key provider, and it is reached through a lazily created single
 * instance.
 */
package app.archive.toca;

import app.archive.config.ArchiveTask;
import app.archive.config.DirFilter;
import app.archive.download.ArchiveDownloader;

public class ArchiveRecorder extends ArchiveDownloader<DirFilter> {

    private static volatile ArchiveRecorder sharedInstance;

    private ArchiveRecorder() {
    }

    @Override
    public void onBytesLoaded(ArchiveTask task,byte[] bytes) {
        // Applies the same XOR as the upload and use helpers, so bytes stored by one can be read
        // back by the others.
        KeyProvider.getInstance().applyXor(bytes);
    }

    public static final ArchiveRecorder getInstance() {
        if (sharedInstance == null) {
            synchronized (ArchiveRecorder.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ArchiveRecorder();
                }
            }
        }
        return sharedInstance;
    }

}
