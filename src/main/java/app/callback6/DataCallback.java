/*
 * Callback that hands one ActionItem to its receiver through onData.
 */
package app.callback6;

import app.dialog.model.ActionItem;

public interface DataCallback {

    void onData(ActionItem item);
}
