/*
 * Dialog callback that also sets a checked state, optionally animated.
 */
package ui.dialog;

import app.list.BaseListCallback;

public interface ChoiceDialogView extends BaseListCallback {
    void setChecked(boolean checked, boolean anim);
}
