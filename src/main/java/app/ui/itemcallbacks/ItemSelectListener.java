package app.ui.itemcallbacks;

import app.download.task.AppData;

/**
 * 选中模块的回调
 */
public interface ItemSelectListener {
    /**
     * 选中模块时触发
     */
    void onItemSelected(AppData modData);
}
