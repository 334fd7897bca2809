/*
 * Single callback that receives the AppData of a changed item.
 */
package app.ui.itemcallbacks;

import app.download.task.AppData;

public interface ItemChangeListener {
    /**
     * 模块变更事件
     */
    void onItemChanged(final AppData appData);
}
