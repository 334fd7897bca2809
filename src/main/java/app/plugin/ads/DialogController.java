/*
 * Two calls, one to show a dialog and one to dismiss it.
 */
package app.plugin.ads;

public interface DialogController {

    void show();

    void dismiss();
}
