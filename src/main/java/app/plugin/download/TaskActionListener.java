package app.plugin.download;

/**
 * Callback pair marking when a task action starts and when it ends.
 */
public interface TaskActionListener {

    void initJoinPoint();

    void onEnd();
}
