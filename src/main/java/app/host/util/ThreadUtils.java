/*
 * Moves work between the main thread, a background executor and Handler threads, running a task
 * inline when the caller is already on the right thread. Every Handler wrapper accepts a null
 * Handler and then does nothing.
 */
package app.host.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.ExecutorManager;

public class ThreadUtils {

    public static boolean isMainThread() {
        // Looper.myLooper is null on a thread without a looper, and null compares unequal to the
        // main looper.
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    public static void runOnMainThread(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            UIApp.getInstance().postToMainThread(r);
        }
    }

    public static void runOnBackground(Runnable r) {
        // Work goes to the executor only when called from the main thread; a background caller
        // runs it synchronously on its own thread.
        if (isMainThread()) {
            ExecutorManager.getInstance().runCached(r);
        } else {
            r.run();
        }
    }

    /**
     * On handler's own thread (or the main thread when handler is null) r runs inline. From other
     * threads it is posted to handler and silently dropped if handler is null.
     */
    public static void runOnHandlerThread(Handler handler, Runnable r) {
        if (handler != null ? handler.getLooper() == Looper.myLooper() : isMainThread()) {
            r.run();
        } else {
            post(handler, r);
        }
    }

    /*--------------------------------------
    *  Handler辅助方法
    *―---------------------------------------*/

    public static final Message obtainMessage(int what, int param1, int param2) {
        // Creates a new Message instead of taking one from the pool with Message.obtain.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = param1;
        msg.arg2 = param2;
        return msg;
    }

    public static final void post(Handler handler, Runnable run) {
        postDelayed(handler, run, 0);
    }

    public static final void postDelayed(Handler handler, Runnable run, long millis) {
        if (handler != null) {
            handler.postDelayed(run, millis);
        }
    }

    public static final void removeAllCallbacks(Handler handler) {
        removeAllCallbacksAndMessages(handler);
    }

    public static final void removeCallback(Handler handler, Runnable run) {
        if (handler != null) {
            handler.removeCallbacks(run);
        }
    }

    public static final void removeAllCallbacksAndMessages(Handler handler) {
        if (handler != null) {
            // A null token removes every pending callback and message of this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static final void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    public static final void sendEmptyMessage(Handler handler, int what) {
        sendEmptyMessageDelayed(handler, what, 0);
    }

    public static final void sendEmptyMessageDelayed(Handler handler, int what, long delay) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }

    public static final void sendMessageDelayed(Handler handler, Message msg, long delay) {
        if (handler != null) {
            handler.sendMessageDelayed(msg, delay);
        }
    }
}
