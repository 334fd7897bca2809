package app.plugin.download;

/**
 * Callback pair: the action is confirmed, and the action has ended.
 */
public interface TaskActionListener {

    void onConfirm();

    void onEnd();
}
