package gameplugin.floating.ui;

/**
 * 加载更多的监听器
 */
public interface LoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
