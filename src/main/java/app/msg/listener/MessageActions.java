package app.msg.listener;

/**
 * Actions a message page can trigger; each method carries no arguments.
 */
public interface MessageActions {

    void onRefresh6();

    void onReload();

    void onClear2();

    void onLoadMore2();

    void onRetry2();
}
