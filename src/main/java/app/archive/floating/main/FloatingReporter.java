/*
 * Shows the text of a string resource id as a long toast.
 */
package app.archive.floating.main;

import app.util.ToastUtils;

public class FloatingReporter {

    public static void sendStatistic(int stringId) {
        ToastUtils.getInstance().showLongToastRes(stringId);
    }
}
