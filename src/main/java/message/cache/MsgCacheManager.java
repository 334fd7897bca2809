package message.cache;

import android.os.Handler;
import android.os.Looper;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.fcm.bean.MsgCacheBean;

import app.base.lib.cache.FileBeanCache;
import app.msg.db.OfficialMessageDao;
import app.msg.db.SystemMessageTable;
import app.msg.listener.MessageActions;
import app.msg.request.MessageCountRequest;
import app.msg.request.MessageReadRequest;
import app.msg.request.MessageReadTypeRequest;
import callback.CallbackDispatcher;
import user.cache.UserCache;

import java.util.ArrayList;

/**
 * The unread message counts of the signed-in user (system, comment replies, praise) and the ids of
 * the official messages not read yet, as the server's message/count reports them; kept in a file,
 * lowered as the user reads, and told to the count badges.
 */
public class MsgCacheManager extends FileBeanCache<MsgCacheBean, MessageActions> {

    private static volatile MsgCacheManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MsgCacheManager getInstance() {
        if (instance == null) {
            synchronized (MsgCacheManager.class) {
                if (instance == null) {
                    instance = new MsgCacheManager();
                }
            }
        }
        return instance;
    }

    private MsgCacheManager() {
        super();
    }

    @Override
    public String getFileName() {
        return "playmods.msg.inf";
    }

    @Override
    public void onLoaded() {
        if (bean == null) {
            bean = new MsgCacheBean();
        }
    }

    /**
     * Asks the server for the counts. Unless forced, nothing is asked while no user is signed in.
     */
    public void refresh(boolean force) {
        if (!force && !UserCache.getInstance().isLoggedIn()) {
            return;
        }
        new MessageCountRequest().withCallback(new CallbackDispatcher<MsgCacheBean>() {
            @Override
            public void onSuccess(EntityResponseBean<MsgCacheBean> response) {
                super.onSuccess(response);
                if (response.data == null) {
                    return;
                }
                ArrayList<String> unread = new ArrayList<>();
                for (String msgId : response.data.getOfficialMessageIdList()) {
                    if (!OfficialMessageDao.exists(msgId)) {
                        unread.add(msgId);
                    }
                }
                response.data.officialMessageIdList = unread;
                bean = response.data;
                onCountsChanged();
            }
        }).execute();
    }

    public int getSystemMsgCount() {
        return bean.systemMsgCount;
    }

    public int getCommentReplyCount() {
        return bean.commentReplyCount;
    }

    public int getPraiseCount() {
        return bean.praiseRecCount;
    }

    /**
     * All unread messages, for the badge on the user tab.
     */
    public int getTotalCount() {
        return getSystemMsgCount() + getCommentReplyCount() + getPraiseCount() + bean.getOfficialMessageIdList().size();
    }

    public void clearSystem() {
        if (bean.systemMsgCount > 0) {
            bean.systemMsgCount = 0;
            MessageReadTypeRequest.markReadByType(SystemMessageTable.TYPE_SYSTEM);
            onCountsChanged();
        }
    }

    public void clearCommentReply() {
        if (bean.commentReplyCount > 0) {
            bean.commentReplyCount = 0;
            MessageReadTypeRequest.markReadByType(SystemMessageTable.TYPE_COMMENT_REPLY);
            onCountsChanged();
        }
    }

    public void clearPraise() {
        if (bean.praiseRecCount > 0) {
            bean.praiseRecCount = 0;
            MessageReadTypeRequest.markReadByType(SystemMessageTable.TYPE_COMMENT_PRAISE);
            onCountsChanged();
        }
    }

    /**
     * Marks every message read, here and on the server; the open lists show them read.
     */
    public void clearAll() {
        for (String msgId : bean.getOfficialMessageIdList()) {
            OfficialMessageDao.insert(msgId);
        }
        bean.getOfficialMessageIdList().clear();
        bean.systemMsgCount = 0;
        bean.commentReplyCount = 0;
        bean.praiseRecCount = 0;
        MessageReadTypeRequest.markAllRead();
        MsgDispatcher.getOfficialInstance().onMessagesChanged();
        MsgDispatcher.getSystemInstance().onMessagesChanged();
        MsgDispatcher.getCommentReplyInstance().onMessagesChanged();
        MsgDispatcher.getPraiseInstance().onMessagesChanged();
        onCountsChanged();
    }

    /**
     * An official message was read: it is recorded as read on this device.
     */
    public void removeOfficialMessage(String msgId) {
        bean.getOfficialMessageIdList().remove(msgId);
        OfficialMessageDao.insert(msgId);
        onCountsChanged();
    }

    public void removeSystemMessage(String msgId) {
        if (bean.systemMsgCount > 0) {
            bean.systemMsgCount--;
        }
        MessageReadRequest.markRead(SystemMessageTable.TYPE_SYSTEM, msgId);
        onCountsChanged();
    }

    public void removeCommentReply(String msgId) {
        if (bean.commentReplyCount > 0) {
            bean.commentReplyCount--;
        }
        MessageReadRequest.markRead(SystemMessageTable.TYPE_COMMENT_REPLY, msgId);
        onCountsChanged();
    }

    public void removePraise(String msgId) {
        if (bean.praiseRecCount > 0) {
            bean.praiseRecCount--;
        }
        MessageReadRequest.markRead(SystemMessageTable.TYPE_COMMENT_PRAISE, msgId);
        onCountsChanged();
    }

    private void onCountsChanged() {
        saveToFile();
        handler.post(() -> {
            for (MessageActions listener : new ArrayList<>(listeners)) {
                listener.updateAllCounts();
            }
        });
    }
}
