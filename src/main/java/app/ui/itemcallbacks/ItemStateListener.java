/*
 * Callbacks that receive an item's AppData when it is enabled or disabled.
 */
package app.ui.itemcallbacks;

import app.download.task.AppData;

public interface ItemStateListener {
    /**
     * 模块启用事件
     */
    void onEnable(final AppData appData);


    /**
     * 模块禁用事件
     */
    void onDisable(final AppData appData);
}
