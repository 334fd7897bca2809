package app.callback4;

import app.list.EventSink;

/**
 * An EventSink that does nothing; subclasses override what they need.
 */
public class EmptyEventSink implements EventSink {

    @Override
    public void onValue(int handlerId, float value) {
    }

    @Override
    public void onRange(int handlerId, float min, float value) {
    }

    @Override
    public void onMessage(int handlerId, String message) {
    }

    @Override
    public void onArgs(int handlerId, Object[] objs) {
    }
}
