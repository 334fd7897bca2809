/*
 * Plain holder of an action entry's resources, text and two callbacks.
 */
package app.dialog.model;

import app.callback6.DataCallback;

public class ActionItem {

    public int colorRes;

    public int iconRes;

    public CharSequence text;

    public ActionCallback callback;

    public DataCallback content;

}
