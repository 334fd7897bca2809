/*
 * Wraps the system InputMethodManager to show, hide or toggle the soft keyboard for a view or an
 * activity's window, and can clear three internal view fields of that manager by reflection. One
 * shared instance fetches the manager from LibApplication.instance when it is first created, so
 * that application object must exist before the first getInstance call. Every method catches and
 * prints its own exceptions, so a null view or activity only logs a stack trace.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalbera.lib.app.LibApplication;

import java.lang.reflect.Field;

public class InputMethodHelper {

    private static volatile InputMethodHelper instance = null;

    private InputMethodManager inputMethodManager = null;

    private InputMethodHelper() {
        inputMethodManager = (InputMethodManager) LibApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Every call takes the class lock, so the instance is created at most once even with
     * concurrent callers.
     */
    public static InputMethodHelper getInstance() {
        synchronized (InputMethodHelper.class) {
            if (instance == null) {
                instance = new InputMethodHelper();
            }
            return instance;
        }
    }

    public void clearInputMethodViews() {
        try {
            // All three fields are looked up before any is changed; if the manager's runtime class
            // lacks any of them, nothing is cleared.
            Field fieldMCurRootView = inputMethodManager.getClass().getDeclaredField("mCurRootView");
            Field fieldMServedView = inputMethodManager.getClass().getDeclaredField("mServedView");
            Field fieldMNextServedView = inputMethodManager.getClass().getDeclaredField("mNextServedView");
            if (!fieldMCurRootView.isAccessible()) {
                fieldMCurRootView.setAccessible(true);
            }
            // Each field is set to null only when it currently holds a value.
            if (fieldMCurRootView.get(inputMethodManager) != null) {
                fieldMCurRootView.set(inputMethodManager, null);
            }
            if (!fieldMServedView.isAccessible()) {
                fieldMServedView.setAccessible(true);
            }
            if (fieldMServedView.get(inputMethodManager) != null) {
                fieldMServedView.set(inputMethodManager, null);
            }
            if (!fieldMNextServedView.isAccessible()) {
                fieldMNextServedView.setAccessible(true);
            }
            if (fieldMNextServedView.get(inputMethodManager) != null) {
                fieldMNextServedView.set(inputMethodManager, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboardForActivity(Activity activity) {
        try {
            // 用于隐藏输入法的对象
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View inputView) {
        try {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(View inputView) {
        try {
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换键盘显示与隐藏状态
     */
    public void toggleKeyboard(Activity activity) {
        try {
            // Passes 0 as the show flags and HIDE_NOT_ALWAYS as the hide flags.
            inputMethodManager.toggleSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制显示键盘
     */
    public void showKeyboardForced(View inputView) {
        try {
            // SHOW_FORCED, unlike the SHOW_IMPLICIT used by showKeyboard.
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
