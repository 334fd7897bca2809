package app.callback.listener;

import app.callback4.ErrorHandler;

/**
 * Every method is empty; subclasses override only the ones they need.
 */
public class SimpleTextListener implements ErrorHandler {
    public void B4(String str) throws NoSuchMethodException {}
    public void D1(String str) {}
    public void onVisibilityChanged(boolean z) {}
    public void onInfo(String str) {}
}
