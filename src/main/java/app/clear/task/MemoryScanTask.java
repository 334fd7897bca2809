/*
 * Memory scan whose collectItems adds nothing, so work sorts and reports an empty items list. It
 * also sets the root's description to the "did not find" string and refresh to 0. notifyStart
 * names the root and gives it the non-selectable title type before the base start. CleanupThread
 * therefore only advances past that entry.
 */
package app.clear.task;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.Collections;

public class MemoryScanTask extends ResultScanTask<ClearInfo> {

    public ArrayList<ClearInfo> items = new ArrayList<ClearInfo> ();


    @Override
    public void notifyStart () {
        rootInfo.name = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_memory_garbage);
        rootInfo.setViewType (ClearInfo.VIEW_TYPE_TITLE_NO_SELECT);
        super.notifyStart ();
    }

    @Override
    public void work () {
        collectItems ();
        // Sorted by ClearInfo's natural order and then reversed.
        Collections.sort (items);
        Collections.reverse (items);
        rootInfo.description = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_did_not_find);
        rootInfo.refresh = 0;
        notifyResult (items);
    }

    /**
     * Adds nothing to items, so the reported list stays empty.
     */
    public void collectItems() {

    }
}
