/*
 * Null-tolerant wrappers around android.os.Handler: each post, send and remove call does nothing
 * when the handler is null, and the zero-delay post and send go through their delayed forms.
 */
package app.ui.helper;

import android.os.Handler;
import android.os.Message;

public class HandlerUtils {

    public static final Message obtainMessage(int what, int arg1, int arg2) {
        // Allocates a fresh Message rather than taking one from Message.obtain's pool;
        // sendMessageDelayed queues it.
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        return message;
    }
    public static final void post(Handler handler, Runnable runnable) {
        // A zero delay still queues the runnable behind messages already due; it never runs
        // inline.
        postDelayed(handler, runnable, 0);
    }
    public static final void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
    public static final void cancelAll(Handler handler) {
        removeAllCallbacks(handler);
    }
    public static final void removeCallback(Handler handler, Runnable runnable) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
    public static final void removeAllCallbacks(Handler handler) {
        if (handler != null) {
            // A null token matches every entry, so all pending Runnables and Messages for this
            // handler are dropped.
            handler.removeCallbacksAndMessages(null);
        }
    }
    public static final void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }
    public static final void sendEmptyMessage(Handler handler, int what) {
        sendEmptyMessageDelayed(handler, what, 0L);
    }
    public static final void sendEmptyMessageDelayed(Handler handler, int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }
    public static final void sendMessageDelayed(Handler handler, Message message, long delayMillis) {
        if (handler != null) {
            handler.sendMessageDelayed(message, delayMillis);
        }
    }
}
