/*
 * Gives CleanupThread and CacheCleaner the queue to walk, the items whose caches are freed, a
 * Context, and hooks for reporting an item and the cleaning state.
 */
package app.clear.task;

import android.content.Context;

import com.dalbera.android.bean.clear.ClearInfo;

import java.util.List;

public interface ClearCallback {
    void notifyItem (ClearInfo info, int type);
    void setCleaning (boolean cleaning);

    List<ClearInfo> getItems ();

    List<ClearInfo> getQueue ();

    Context getContext ();
}
