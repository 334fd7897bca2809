/*
 * Shows toast messages from any thread while keeping only one toast alive: each new message
 * cancels the previous toast before a new one is made on the main thread. Resource ids are
 * resolved to strings through the application, and the post methods delay showing through a
 * Handler the caller supplies. Each toast made in showToast has its internal handler wrapped, so
 * exceptions thrown while the toast system processes its messages are swallowed.
 */
package app.util;

import app.ui.helper.HandlerUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalbera.lib.app.LibApplication;

import java.lang.reflect.Field;

public class ToastUtils {
    private static volatile ToastUtils instance;
    /**
     * Read and written only inside showToast's runnable, which runs on the main thread.
     */
    private Toast toast = null;

    private ToastUtils() {

    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if(instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public static void hookToastHandler(Toast toast) {
        try {
            // Reaches Toast's private TN object and its mHandler by reflection. If either field is
            // missing or access is refused, the Throwable is ignored and the toast keeps its
            // normal handler.
            Field field = Toast.class.getDeclaredField("mTN");
            field.setAccessible(true);
            Object obj = field.get(toast);//实例-->TN
            Field mHandler = obj.getClass().getDeclaredField("mHandler");//得到TN 的mHandler
            mHandler.setAccessible(true);
            // The wrapper is built on the calling thread's Looper, which is the main thread when
            // showToast calls this.
            mHandler.set(obj, new ToastHandler((Handler) mHandler.get(obj)));//将TN 的mHandler替换
        } catch (Throwable e) {
            // hook失败时忽略
        }
    }

    public void postToastRes(Handler handler, int res, int length) {
        // The string is resolved when this method is called, not when the toast later shows.
        this.postToast(handler, LibApplication.instance.getString(res), length);
    }

    public void postToastResDelayed(Handler handler, int res, int length, long delayMillis) {
        this.postToastDelayed(handler, LibApplication.instance.getString(res), length, delayMillis);
    }

    public void postToast(Handler handler, String text, int length) {
        this.postToastDelayed(handler, text, length, 0);
    }

    public void postToastDelayed(Handler handler, String text, int length, long delayMillis) {
        // When the delay ends, showToast still checks the current thread, so a handler on a
        // background looper works too.
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                showToast(text, length);
            }
        }, delayMillis);
    }

    public void showLongToastRes(int data) {
        String text = LibApplication.instance.getString(data);
        showToast(text, Toast.LENGTH_LONG);
    }

    public void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public void showShortToastRes(int data) {
        String text = LibApplication.instance.getString(data);
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(final String text, final int duration) {
        // Null or empty text is ignored, so an empty message never replaces a visible toast.
        if (TextUtils.isEmpty(text))
            return;

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (toast != null) {
                        // Cancelling first means rapid calls replace the toast on screen instead
                        // of queuing behind it.
                        toast.cancel();
                        toast = null;
                    }
                    toast = Toast.makeText(LibApplication.instance, text, duration);
                    hookToastHandler(toast);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // On the main thread the work runs at once; from any other thread it is handed to the
        // application's main-thread runner.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            LibApplication.instance.runOnMainThread(runnable);
        }
    }

    /**
     * Forwards each message to the original handler and discards any exception that handler
     * throws.
     */
    public static class ToastHandler extends Handler{
        private Handler target;

        public ToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                target.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    }
}
