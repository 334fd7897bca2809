/*
 * Turns download events into status-bar notices. In-progress events update a custom progress
 * layout kept per download URL, while terminal statuses cancel that notice and, for two of them,
 * post a separate text notice through NotificationHelper. handleDownload branches on the bean's
 * status and keeps a RemoteViewsTarget per URL in downloadingMap. updateProgress fills that
 * target's views, posts them through showNotification, and starts an icon load whose callback
 * reposts the same views. Progress notices use DownloadNotifyManager.getDownloadNotifyId and
 * result notices use getOtherNotifyId, so both kinds can exist for one game at once.
 */
package app.notice;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dalbera.android.network.download.DownloadFileBean;

import app.drawable.target.RemoteViewsTarget;
import app.util.FileUtils;
import app.util.ImageLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Posts download notices. One Notification object is shared by every in-progress download. Each
 * post changes only contentView, tickerText and contentIntent, then notifies under that game's id.
 */
public class DownloadNotifier {
    /**
     * Labels read once from resources in the constructor: the line shown under result notices and
     * the suffixes appended to download titles.
     */
    private String viewText;
    private String failText;
    private String cancelText;
    private String successText;
    private Context context;
    /**
     * Built once in the constructor; showNotification swaps in the current download's views before
     * each post.
     */
    private Notification notification;

    /**
     * 当前正在下载的Map表，下载结束后会移除
     */
    private ConcurrentHashMap<String, RemoteViewsTarget> downloadingMap;

    public DownloadNotifier(Context context) {
        this.context = context;
        viewText = context.getResources().getString(com.dalbera.lib.R.string.playmods_notice_view);
        failText = context.getResources().getString(com.dalbera.lib.R.string.playmods_notice_down_fail);
        cancelText = context.getResources().getString(com.dalbera.lib.R.string.playmods_notice_down_cancel);
        successText = context.getResources().getString(com.dalbera.lib.R.string.playmods_notice_down_success);
        downloadingMap = new ConcurrentHashMap<>();
        // On API 26 and later the builder needs a channel, so it targets the download channel id
        // that NotificationHelper creates. Older builders set the color and vector small icon only
        // from Lollipop on, and use the launcher mipmap as small icon before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, NotificationHelper.DOWN_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(),
                            com.dalbera.lib.R.mipmap.ic_launcher)).setSmallIcon(com.dalbera.lib.R.drawable.icon_notification)
                    .setColor(context.getResources().getColor(net.pro.playmods.R.color.color_blue))
                    .build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(context.getResources().getColor(net.pro.playmods.R.color.color_blue))
                        .setSmallIcon(com.dalbera.lib.R.drawable.icon_notification);
            } else {
                builder.setSmallIcon(com.dalbera.lib.R.mipmap.ic_launcher);
            }
            notification = builder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), com.dalbera.lib.R.mipmap.ic_launcher))
                    .setAutoCancel(true)
                    .setPriority(NotificationHelper.DEFAULT_PRIORITY)
                    .build();
        }
        // The assignment replaces every flag the builder set, leaving the shared notification with
        // only the no-clear flag.
        notification.flags = Notification.FLAG_NO_CLEAR;
    }

    /**
     * Static bridge that the anonymous targets call to repost their updated views on this
     * notifier.
     */
    public static void updateRemoteViews(DownloadNotifier mInstance,
                                         RemoteViews remoteViews, String gameId) {
        mInstance.showNotification(remoteViews, gameId);
    }

    private void updateProgress(DownloadFileBean downloadInfo,
                                final RemoteViewsTarget target, String gameId) {
        long currentBytes = downloadInfo.currentBytes;
        long totalBytes = downloadInfo.getTotalBytes();
        String title = downloadInfo.apkName;
        String currentSize = FileUtils.formatSpeed(downloadInfo.speed);
        String totalSize = FileUtils.formatPercent(currentBytes, totalBytes);
        // Both byte counts are divided by 100 before narrowing to int, so large files still fit
        // the progress bar's int range. For example, 250,000,000 total bytes and 125,000,000 done
        // give max 2,500,000 and progress 1,250,000, a half-full bar.
        int max = (int) (totalBytes / 100);
        int curr = (int) (currentBytes / 100);
        RemoteViews remoteViews = target.getRemoteViews();

        remoteViews.setProgressBar(net.pro.playmods.R.id.notification_down_game_layout_progress,
                max, curr, false);
        // The point view gets the percent text from FileUtils.formatPercent, and the size view
        // gets the formatted speed.
        remoteViews.setTextViewText(net.pro.playmods.R.id.notification_down_game_layout_point, totalSize);
        remoteViews.setTextViewText(net.pro.playmods.R.id.notification_down_game_layout_title, title);
        remoteViews.setTextViewText(net.pro.playmods.R.id.notification_down_game_layout_size, currentSize);
        notification.tickerText = title;
        // Posting before requesting the icon shows the progress even if the image never loads; the
        // target's callback reposts the same views once the icon arrives.
        showNotification(remoteViews, gameId);
        // A new icon load starts on every progress event, and each one delivers into this URL's
        // single target.
        ImageLoader.ImageRequestBuilder requestBuilder =
                new ImageLoader.ImageRequestBuilder();
        requestBuilder.context(context).model(
                downloadInfo.iconUrl).placeholder(com.dalbera.lib.R.mipmap.ic_launcher).target(target).load();
    }

    private void showNotification(RemoteViews remoteViews, String gameId) {
        // Puts this download's views into the shared notification and gives it a broadcast intent
        // for ACTION_DOWN before posting under the game's download id.
        notification.contentView = remoteViews;
        Intent intent = NoticeIntents.createNoticeIntent("ACTION_DOWN", null);

        PendingIntent pendingIntent = NoticeIntents.getBroadcastPendingIntent(intent);
        notification.contentIntent = pendingIntent;
        NotificationHelper.getInstance().notifyById(
                DownloadNotifyManager.getDownloadNotifyId(gameId), notification);
    }

    /**
     * 处理 下载事件 显示下载进度，状态
     *
     * @param downloadFileBean 下载文件
     */
    public void handleDownload(DownloadFileBean downloadFileBean) {
        String title = downloadFileBean.apkName;

        // Titles longer than 7 characters are cut, so AdventureQuest becomes Adventu; only the
        // status 32 branch uses this shortened title.
        if (title.length() > 7) {
            title = title.substring(0, 7);
        }
        int status = downloadFileBean.status;

        // Statuses 64 and 16 only remove the progress notice and forget the URL's target, without
        // posting anything else.
        if (64 == status) {
            NotificationHelper.getInstance().cancelNotification(
                    DownloadNotifyManager.getDownloadNotifyId(
                            downloadFileBean.gameId));
            downloadingMap.remove(downloadFileBean.url);
        } else if (16 == status) {
            downloadingMap.remove(downloadFileBean.url);
            NotificationHelper.getInstance().cancelNotification(
                    DownloadNotifyManager.getDownloadNotifyId(downloadFileBean.gameId));
        } else if (32 == status) {
            // Status 32 posts a text notice with the fail suffix under the other-id range, then
            // clears the URL's target and cancels the progress notice.
            title = title + failText;
            NotificationHelper.getInstance().showDownloadNotification(
                    title, viewText, title,
                    DownloadNotifyManager.getOtherNotifyId(
                            downloadFileBean.gameId),
                    downloadFileBean.iconUrl, downloadFileBean.gameId);
            downloadingMap.remove(downloadFileBean.url);
            NotificationHelper.getInstance().cancelNotification(
                    DownloadNotifyManager.getDownloadNotifyId(downloadFileBean.gameId));
        } else if (128 == status) {
            // Status 128 uses the full, untruncated name with the success suffix, then clears the
            // progress state the same way.
            title = downloadFileBean.apkName + successText;
            NotificationHelper.getInstance().showDownloadNotification(
                    title, viewText, title,
                    DownloadNotifyManager.getOtherNotifyId(
                            downloadFileBean.gameId),
                    downloadFileBean.iconUrl, downloadFileBean.gameId);
            downloadingMap.remove(downloadFileBean.url);
            NotificationHelper.getInstance().cancelNotification(
                    DownloadNotifyManager.getDownloadNotifyId(downloadFileBean.gameId));
        } else {
            // Every other status is treated as ongoing. The first event for a URL creates its
            // layout and target, and later events reuse them, so the same views keep being
            // updated.
            RemoteViewsTarget target = downloadingMap.get(downloadFileBean.url);
            if (target == null) {
                RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                        net.pro.playmods.R.layout.notification_down_game_layout);
                target = new RemoteViewsTarget(downloadFileBean.url,
                        remoteView, downloadFileBean.gameId) {
                    @Override
                    public void onBitmapReady(String url, BitmapDrawable bitmapDrawable,
                                              RemoteViews remoteViews, String gameId) {
                        // Writes the loaded icon into this download's own views, then reposts the
                        // whole notice through the static bridge.
                        remoteViews.setBitmap(
                                net.pro.playmods.R.id.notification_down_game_layout_icon,
                                "setImageBitmap",
                                bitmapDrawable.getBitmap());
                        updateRemoteViews(DownloadNotifier.this, remoteViews, gameId);
                    }
                };

                // Stored before updateProgress runs, so the next event for this URL finds the same
                // target.
                downloadingMap.put(downloadFileBean.url, target);
            }
            updateProgress(downloadFileBean, target, downloadFileBean.gameId);
        }
    }
}
