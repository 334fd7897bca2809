/*
 * Holds one archive to be applied later from the floating entry point. setPendingArchive stores
 * it, and launch starts the archive action with TYPE_USE_FROM_FLOATING and then clears it, so a
 * stored archive is used at most once. Calling launch with no pending archive does nothing.
 */
package app.melravik;

import android.content.Context;

import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;

import app.archive.model.ArchiveInfo;
import app.vs.archive.ArchiveActionFragment;
import app.archive2.ArchiveType;

public class PendingArchive {
    private static volatile PendingArchive instance;

    private String sourceType;
    private ArchiveInfo pendingArchive;

    private PendingArchive() {

    }

    public static final PendingArchive getInstance() {
        if (instance == null) {
            synchronized (PendingArchive.class) {
                if (instance == null) {
                    instance = new PendingArchive();
                }
            }
        }
        return instance;
    }

    public void launch(Context context, String key, OnArchiveActionListener listener) {
        if (pendingArchive == null) {
            return;
        }
        ArchiveActionFragment.startArchiveAction(context, key, ArchiveType.TYPE_USE_FROM_FLOATING,
                pendingArchive, listener);
        // Cleared only after the action has been started with it.
        pendingArchive = null;
    }

    public void setPendingArchive(ArchiveInfo pendingArchive) {
        this.pendingArchive = pendingArchive;
    }
}
