/*
 * Dialog callback type that adds no methods to BaseListCallback.
 */
package ui.dialog;

import app.list.BaseListCallback;

public interface DialogView extends BaseListCallback {
}
