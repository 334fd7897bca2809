/*
 * Callback that receives an activity together with the ActionItem it acts on.
 */
package app.dialog.model;

import android.app.Activity;

public interface ActionCallback {

    void onAction(Activity activity, ActionItem item);
}
