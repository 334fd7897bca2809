package app.list;

/**
 * Receives the events of a batch task (an upload): its size, progress, a failure message and the
 * result, each tagged with the task's id.
 */
public interface EventSink {

    void onValue(int handlerId, float value);

    void onRange(int handlerId, float min, float value);

    void onMessage(int handlerId, String message);

    void onArgs(int handlerId, Object[] objs);
}
