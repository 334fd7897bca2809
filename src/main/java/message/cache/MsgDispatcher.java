package message.cache;

import android.os.Handler;
import android.os.Looper;

import com.dalbera.lib.fcm.bean.MsgItemBean;

import app.msg.listener.MessageCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands message events of one kind (official, system, comment reply, praise) on to the pages that
 * show that kind, on the main thread.
 */
public class MsgDispatcher implements MessageCallback {

    private static final MsgDispatcher OFFICIAL = new MsgDispatcher();
    private static final MsgDispatcher SYSTEM = new MsgDispatcher();
    private static final MsgDispatcher COMMENT_REPLY = new MsgDispatcher();
    private static final MsgDispatcher PRAISE = new MsgDispatcher();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MessageCallback> listeners = new CopyOnWriteArrayList<>();

    public static MsgDispatcher getOfficialInstance() {
        return OFFICIAL;
    }

    public static MsgDispatcher getSystemInstance() {
        return SYSTEM;
    }

    public static MsgDispatcher getCommentReplyInstance() {
        return COMMENT_REPLY;
    }

    public static MsgDispatcher getPraiseInstance() {
        return PRAISE;
    }

    public void addListener(MessageCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageCallback listener) {
        listeners.remove(listener);
    }

    private void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    @Override
    public void onMessagesChanged() {
        post(() -> {
            for (MessageCallback listener : listeners) {
                listener.onMessagesChanged();
            }
        });
    }

    @Override
    public void onMessageReceived(final MsgItemBean bean) {
        post(() -> {
            for (MessageCallback listener : listeners) {
                listener.onMessageReceived(bean);
            }
        });
    }

    @Override
    public void onMessageRead(final String msgId) {
        post(() -> {
            for (MessageCallback listener : listeners) {
                listener.onMessageRead(msgId);
            }
        });
    }
}
