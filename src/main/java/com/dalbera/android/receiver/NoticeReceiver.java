/*
 * Handles actions raised from notifications. An app-update action either queues or parks the
 * listed game updates, two actions open manager screens, and a push-message action clears the
 * matching cached message and then passes the message content, parsed as an AdBean, to
 * AdBean.checkAndGoto. Each action is handled in its own branch, and any failure inside a branch
 * is printed and swallowed.
 */
package com.dalbera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.msg.MsgReceiverBean;

import app.analytics.SettingConfigHelper;
import app.base.DownloadApplication;
import app.host.util.NetworkState;
import app.download.core.DownloadManager;
import app.navigation.ManagerModuleUtils;
import app.network.JsonParser;
import app.notice.NotificationHelper;
import app.util.Logger2;
import message.cache.MsgCacheManager;

import java.util.List;

public class NoticeReceiver extends BroadcastReceiver
{
    private static final String TAG = NoticeReceiver.class.getName();

    /**
     * APP_UPDATE, DOWN and MANAGER_UPDATE are matched ignoring case, while PUSH_MSG must match
     * exactly.
     */
    public static final String APP_UPDATE_ACTION = "ACTION_APP_UPDATE";
    public static final String PUSH_MSG_ACTION = "ACTION_PUSH_MSG";
    public static final String DOWN_ACTION = "ACTION_DOWN";
    public static final String MANAGER_UPDATE_ACTION = "ACTION_MANAGER_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            String actionName = intent.getAction();
            Logger2.infoChunked(TAG, "actionName = " + actionName);
            if(APP_UPDATE_ACTION.equalsIgnoreCase(actionName))
            {
                // Notification 2 is cancelled before the list is read, so it goes away even if
                // parsing then fails.
                NotificationHelper.getInstance().cancelNotification(2);
                String data = intent.getStringExtra("playmods_data");
                // If the list comes back null, the for-each below throws and the final catch drops
                // the whole action.
                List<ApkInfoBean> list = JsonParser.getInstance().fromJsonList(data, ApkInfoBean.class);
                // Only on a connected network other than Wi-Fi with downByWifi set are the updates
                // marked paused (16) and cleared from the manager; otherwise each is queued at
                // once with needAD switched off.
                if (NetworkState.getInstance().isNetworkConnected() && !NetworkState.getInstance()
                        .isWifiConnected() && SettingConfigHelper.getInstance().getConfig().downByWifi)
                {
                    for (ApkInfoBean baseBean:list)
                    {
                        DownloadFileBean fileBean = DownloadFileBean.buildDownloadFileBean(baseBean.mTagBean.getGame());
                        fileBean.status = 16;
                        // The pause is reported to the manager first, then insertDownload stores
                        // the bean with status 16.
                        DownloadManager.getInstance().onDownloadPaused(fileBean);
                        DownloadManager.getInstance().insertDownload(fileBean);
                    }
                }
                else
                {
                    for (ApkInfoBean baseBean:list)
                    {
                        DownloadFileBean fileBean = DownloadFileBean.buildDownloadFileBean(baseBean.mTagBean.getGame());
                        fileBean.needAD = false;
                        DownloadApplication.g2(context, fileBean, "");
                    }
                }
            }
            else if(DOWN_ACTION.equalsIgnoreCase(actionName))
            {
                ManagerModuleUtils.openDownloadManager(context);
            }
            else if(MANAGER_UPDATE_ACTION.equalsIgnoreCase(actionName))
            {
                ManagerModuleUtils.openGameUpdate(context);
            }
            else if(PUSH_MSG_ACTION.equals(actionName))
            {
                String data = intent.getStringExtra("playmods_data");
                // A null result makes the msgType check throw, which ends the action in the catch
                // without opening anything.
                MsgReceiverBean msgReceiverBean = JsonParser.getInstance().fromJson(data, MsgReceiverBean.class);

                // Exactly one of the four caches is cleared by message id. Any other msgType
                // clears nothing but still reaches the AdBean step below.
                if ("official".equals(msgReceiverBean.msgType))
                {
                    MsgCacheManager.getInstance().removeOfficialMessage(msgReceiverBean.msgIdStr);
                }
                else if ("system".equals(msgReceiverBean.msgType))
                {
                    MsgCacheManager.getInstance().removeSystemMessage(msgReceiverBean.msgIdStr);
                }
                else if ("comment_reply".equals(msgReceiverBean.msgType))
                {
                    MsgCacheManager.getInstance().removeCommentReply(msgReceiverBean.msgIdStr);
                }
                else if ("comment_praise".equals(msgReceiverBean.msgType))
                {
                    MsgCacheManager.getInstance().removePraise(msgReceiverBean.msgIdStr);
                }
                // The message's content field is itself JSON; it is parsed as an AdBean and handed
                // to checkAndGoto with false as the third argument.
                AdBean ad = JsonParser.getInstance().fromJson(msgReceiverBean.content, AdBean.class);
                AdBean.checkAndGoto(context, ad, false);
            }
        }
        catch (Exception e)
        {
            // Any failure in any branch is printed and the receiver returns normally.
            e.printStackTrace();
        }
    }

}
