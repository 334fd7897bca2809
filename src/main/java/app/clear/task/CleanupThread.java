/*
 * Walks the callback's queue of ClearInfo entries by index and handles each one according to its
 * view type. Non-selectable titles and the APK and file-cache titles are handled here and move
 * position forward. The system-cache title is passed to CacheCleaner, which moves position through
 * setPosition when its work completes. The loop spins while the index is past the end of the queue
 * or the activity is finishing, and exits only if that happens with position above 0. setCallback
 * must be called before start.
 */
package app.clear.task;

import com.dalbera.android.bean.clear.ClearInfo;

import app.util.Logger2;
import app.util.ViewUtils;

public class CleanupThread extends Thread {

    /**
     * Written by setPosition from CacheCleaner's completion step as well as by this thread.
     */
    private int position = -1;
    private ClearCallback callback = null;

    public void setCallback (ClearCallback callback) {
        this.callback = callback;
    }

    public void setPosition (int position) {
        this.position = position;
    }

    @Override
    public void run () {
        while (true) {
            // For example, with position 0 and an empty queue the loop keeps spinning; with a
            // queue of 4 and position 4 it breaks.
            if (callback.getQueue().size() <= position || ViewUtils.isActivityFinishing(callback.getContext())) {
                if (position > 0) break;
                continue;
            }
            ClearInfo info = callback.getQueue().get(position);
            // Resets the entry's size before it is handled.
            info.size = 0;
            switch (info.getViewType()) {
                case ClearInfo.VIEW_TYPE_TITLE_NO_SELECT:
                    info.refresh = 0;
                    callback.setCleaning (false);
                    position++;
                    Logger2.infoChunked("dddd", "titel path none : ");

                    break;
                case ClearInfo.VIEW_TYPE_TITLE_SYSTEM_CACHE:
                    info.refresh = 1;
                    // Position is not advanced here; it changes only when CacheCleaner calls
                    // setPosition.
                    CacheCleaner.clearCaches (this, info, position, callback);
                    Logger2.infoChunked("dddd", "titel path cache : ");

                    break;
                case ClearInfo.VIEW_TYPE_TITLE_APP_APK:
                    info.refresh = 1;
                    position++;
                    callback.notifyItem (info, ClearInfo.VIEW_TYPE_TITLE_APP_APK);
                    Logger2.infoChunked("dddd", "titel path apk : "+position);

                    break;
                case ClearInfo.VIEW_TYPE_TITLE_FILE_CACHE:
                    info.refresh = 1;
                    position++;
                    Logger2.infoChunked("dddd", "titel path file : "+position);
                    callback.notifyItem (info, ClearInfo.VIEW_TYPE_TITLE_FILE_CACHE);

                    break;
            }
        }
    }
}
