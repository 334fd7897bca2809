package app.callback.listener;

import app.callback4.ErrorHandler;

/**
 * Every ErrorHandler method is empty; subclasses override only the ones they need.
 */
public class SimpleTextListener implements ErrorHandler {
    public void onMissingMethod(String str) throws NoSuchMethodException {}
    public void onWarning(String str) {}
    public void onVisibilityChanged(boolean z) {}
    public void onInfo(String str) {}
}
