package app.callback.listener;

import app.callback4.ErrorHandler;

/**
 * Every method is empty; subclasses override only the ones they need.
 */
public class SimpleTextListener implements ErrorHandler {
    public void B4(String text) throws NoSuchMethodException {}
    public void D1(String text) {}
    public void onVisibilityChanged(boolean visible) {}
    public void onInfo(String text) {}
}
