/*
 * Kinds of window a WindowWrapper can be tagged with.
 */
package app.window;

public enum WindowType {
    DIALOG, POUPOWINDOW, TOAST, SNACKBAR, WIDGET, ACTIVITY, OTHERS
}
