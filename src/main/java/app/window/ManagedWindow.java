/*
 * Contract for a window that WindowQueue can show on an activity, dismiss, and hear closing from.
 */
package app.window;

import android.app.Activity;

/**
 * 可以被 WindowQueue 管理的窗口
 */
public interface ManagedWindow {

    void setDismissListener(DismissListener listener);

    String getName();

    void dismiss();

    boolean isShowing();

    void show(Activity activity);
}
