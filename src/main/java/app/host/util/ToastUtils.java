/*
 * Shows toasts from any thread through one shared instance; each new message cancels the previous
 * toast before showing. Messages come from string resources or plain strings. They are shown
 * either right away, handed to the main thread, or later, posted through a main-looper Handler
 * after a delay. Both paths end in showToastNow, where empty messages are dropped.
 */
package app.host.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.ui.helper.HandlerUtils;

/**
 * Toast工具类
 *
 */
public class ToastUtils {

    // 全局Toast对象
    private Toast toast = null;

    // 应用实例对象
    private Application app = UIApp.getInstance();

    // 主线程handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 唯一instance
    private static volatile ToastUtils instance;

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }

        return instance;
    }

    /**
     * The application reference is taken when the singleton is first created and is used for every
     * string lookup and toast.
     */
    private ToastUtils() {
    }

    public void showToastWithDelay(int resIdString, int duration, long delayedTime) {
        // getString throws Resources.NotFoundException for an unknown id, on the calling thread
        // and before anything is posted.
        final String message = app.getString(resIdString);

        postToast(message, duration, delayedTime);
    }

    /**
     * 发布toast信息
     *
     * @param message
     * @param duration
     * @param delayedTime
     */
    public void postToast(final String message, final int duration, long delayedTime) {
        // Hands the Runnable to HandlerUtils with mainHandler and delayedTime. When it runs it
        // goes through showToastNow, so empty-message filtering and cancel-and-replace still
        // apply.
        HandlerUtils.postDelayed(mainHandler, new Runnable() {

            @Override
            public void run() {
                showToastNow(message, duration);
            }

        }, delayedTime);
    }

    /**
     * 显示长toast，延时发送
     *
     * @param resIdString
     */
    public void showLongToastDelayed(int resIdString) {
        String message = app.getString(resIdString);

        // A zero delay still goes through postToast rather than showing synchronously.
        postToast(message, Toast.LENGTH_LONG, 0);
    }

    public void showLongToastDelayed(String message) {

        postToast(message, Toast.LENGTH_LONG, 0);
    }

    /**
     * 显示短toast，延时发送
     *
     * @param resIdString
     */
    public void showShortToastDelayed(int resIdString) {
        String message = app.getString(resIdString);

        postToast(message, Toast.LENGTH_SHORT, 0);
    }

    public void showShortToastDelayed(String message) {

        postToast(message, Toast.LENGTH_SHORT, 0);
    }

    /**
     * 显示长toast
     *
     * @param resIdString
     */
    public void showLongToast(int resIdString) {
        String message = app.getString(resIdString);
        showToastNow(message, Toast.LENGTH_LONG);
    }

    /**
     * 显示长toast
     *
     * @param resIdString
     * @param formatArgs
     */
    public void showLongToastFormatted(int resIdString, Object... formatArgs) {
        // formatArgs fill the resource's format specifiers through Context.getString(int,
        // Object...).
        String message = app.getString(resIdString, formatArgs);
        showToastNow(message, Toast.LENGTH_LONG);
    }

    public void showLongToast(String message) {
        showToastNow(message, Toast.LENGTH_LONG);
    }

    /**
     * 显示短toast
     *
     * @param resIdString
     */
    public void showShortToast(int resIdString) {
        String message = app.getString(resIdString);

        showToastNow(message, Toast.LENGTH_SHORT);
    }

    public void showShortToast(final String message) {

        showToastNow(message, Toast.LENGTH_SHORT);
    }

    /**
     * 直接发布toast信息到主线程
     *
     * @param message
     */
    public void showToastNow(final String message, final int duration) {
        // TextUtils.isEmpty is true for null as well as an empty string, so both are skipped
        // without a toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        //发送到主线程实现
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancels the previous toast so the new message replaces it instead of
                    // queueing behind it. Any failure while building or showing the toast is
                    // swallowed.
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    toast = Toast
                            .makeText(app, message, duration);
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

}
