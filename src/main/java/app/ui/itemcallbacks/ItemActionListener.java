package app.ui.itemcallbacks;

import app.download.task.AppData;

/**
 * 模块每个操作事件的回调
 */
public interface ItemActionListener {

    /**
     * 模块安装事件
     */
    void onInstall(final AppData appData);

    /**
     * 模块删除事件
     */
    void onDelete(final AppData appData);

    /**
     * 模块下载事件
     */
    void onDownload(final AppData appData);

    /**
     * 模块更新事件
     */
    void onUpdate(final AppData appData);

    /**
     * 模块分享事件
     */
    void onShare(final AppData appData);

    /**
     * APP启动事件
     */
    void onOpen(final AppData appData);

    /**
     * 移除APP事件
     */
    void onRemove(final AppData appData);

    /**
     * 重命名事件
     */
    void onRename(final AppData appData);

    /**
     * 收藏事件
     */
    void onFavorite(final AppData appData);
}
