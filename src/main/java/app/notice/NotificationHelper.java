/*
 * Owns the platform NotificationManager and posts the general notices: download results,
 * app-update summaries and push messages. init creates two channel groups with one channel each on
 * API 26 and later. Every show path ends in buildAndNotify, which builds a notification on the
 * general channel and posts it through notifyById. The download-result and push paths share the
 * textViews field: they rebuild it, fill it with updateTextLayout and pass it as the custom
 * content view. Paths with an image URL post only from loader callbacks, once the icon arrives or
 * fails.
 */
package app.notice;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.msg.MsgReceiverBean;

import app.drawable.target.RemoteViewsTarget;
import app.util.ImageLoader;
import app.util.TimeFormatter;

import java.util.Arrays;
import java.util.List;

public class NotificationHelper {

    /**
     * Ids and names of the general and download groups and channels; DownloadNotifier also builds
     * its notification on DOWN_CHANNEL_ID.
     */
    public final static String GROUP_ID = "group_id";
    public final static String CHANNEL_ID = "channel_id";
    public final static String CHANNEL_NAME = "PlayMods notification";

    public final static String DOWN_GROUP_ID = "group_id_down";
    public final static String DOWN_CHANNEL_ID = "channel_id_down";
    public final static String DOWN_CHANNEL_NAME = "PlayMods download notification";

    /**
     * Used as channel importance on API 26 and later, as NotificationCompat priority below that,
     * and as the notification id of the app-update summary.
     */
    public static final int DEFAULT_PRIORITY = 2;

    private static volatile NotificationHelper instance;

    private Application application;

    private NotificationManager notificationManager = null;

    /**
     * Text layout shared by the download-result and push-message paths; several methods replace it
     * with a fresh instance before filling it.
     */
    private RemoteViews textViews = null;

    /**
     * DalberaApplication.instance2 must be set when getInstance first runs, because init reads its
     * package name and notification service.
     */
    private NotificationHelper() {
        init(DalberaApplication.instance2);
    }

    /**
     * Creates a minimal-importance, non-vibrating channel whose id and name are both the type
     * followed by an apostrophe, so type 3 gives 3'. Below API 26 it does nothing.
     */
    private void createChannel(NotificationManager nm, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(type + "'",
                    type + "'", NotificationManager.IMPORTANCE_MIN);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            nm.createNotificationChannel(channel);
        }
    }

    /**
     * Writes the app's icon, then its logo if one is declared, into the same image view, so a logo
     * replaces the icon. Adaptive icons are not BitmapDrawables, so they are drawn onto a canvas
     * at their intrinsic size; any other drawable is cast. A failure in either block is printed
     * and leaves the view as it was.
     */
    private void setAppIcons(RemoteViews remoteViews, int resId, ApplicationInfo appInfo) {
        Bitmap bitmap;
        try {
            // A resource id of 0 means no icon is declared, so loading is skipped.
            if (appInfo.icon > 0) {
                Drawable drawable = appInfo.loadIcon(application.getPackageManager());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } else {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
                remoteViews.setImageViewBitmap(resId, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (appInfo.logo > 0) {
                Drawable drawable = appInfo.loadLogo(application.getPackageManager());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } else {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
                remoteViews.setImageViewBitmap(resId, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the current textViews: an empty or null content falls back to the view string, and the
     * time line shows the current hour and minute.
     */
    public void updateTextLayout(String title, String content) {
        textViews.setTextViewText(net.pro.playmods.R.id.notification_text_layout_title, title);
        if (!TextUtils.isEmpty(content)) {
            textViews.setTextViewText(net.pro.playmods.R.id.notification_text_layout_desc,
                    content);
        } else {
            textViews.setTextViewText(net.pro.playmods.R.id.notification_text_layout_desc,
                    application.getResources().getString(com.dalbera.lib.R.string.playmods_notice_view));
        }
        textViews.setTextViewText(net.pro.playmods.R.id.notification_text_layout_time,
                TimeFormatter.formatHourMinute(System.currentTimeMillis()));
    }

    /**
     * Needs init to have run, since notificationManager stays null until then.
     */
    public void cancelNotification(int notifyId) {
        notificationManager.cancel(notifyId);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createChannelGroups() {
        // Groups are created before the channels that name them; both channels share the same
        // importance and have vibration turned off.
        List<NotificationChannelGroup> groups = Arrays.asList(
                new NotificationChannelGroup(GROUP_ID, CHANNEL_NAME),
                new NotificationChannelGroup(DOWN_GROUP_ID, DOWN_CHANNEL_NAME));
        notificationManager.createNotificationChannelGroups(groups);
        List<NotificationChannel> channels = Arrays.asList(
                createChannelWithGroup(GROUP_ID, CHANNEL_ID, CHANNEL_NAME,
                        DEFAULT_PRIORITY),
                createChannelWithGroup(DOWN_GROUP_ID, DOWN_CHANNEL_ID,
                        DOWN_CHANNEL_NAME, DEFAULT_PRIORITY)
        );
        notificationManager.createNotificationChannels(channels);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel createChannelWithGroup(String channelGroup,
                                                       String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, importance);
        channel.setGroup(channelGroup);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        return channel;
    }

    /**
     * Sets every field the show methods rely on. Channel setup runs only on API 26 or later, where
     * creating a channel that already exists updates it instead of failing.
     */
    public void init(Application application) {
        this.application = application;
        textViews = new RemoteViews(application.getPackageName(),
                net.pro.playmods.R.layout.notification_text_layout);
        notificationManager = (NotificationManager) application.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelGroups();
        }
    }

    /**
     * Posts one summary notice for pending app updates; an empty list posts nothing.
     */
    public void showAppUpdate(List<ApkInfoBean> datas) {
        if (datas.isEmpty()) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(application.getPackageName(),
                net.pro.playmods.R.layout.notification_app_update_layout);

        int[] iconIds = {net.pro.playmods.R.id.notification_app_update_layout_update_icon_1,
                net.pro.playmods.R.id.notification_app_update_layout_update_icon_2,
                net.pro.playmods.R.id.notification_app_update_layout_update_icon_3};
        int totalNum = datas.size();
        int iconLimitNum = 3;
        // At most three icons are shown, while the title states the full count: 5 updates fill
        // icons 1 to 3 and build the title from "5".
        int showNum = Math.min(iconLimitNum, totalNum);
        for (int i = 0; i < showNum; i++) {
            remoteViews.setViewVisibility(iconIds[i], View.VISIBLE);
            ApkInfoBean apkInfoBean = datas.get(i);
            // Each listed app's own icon or logo fills its slot through setAppIcons.
            setAppIcons(remoteViews, iconIds[i], apkInfoBean.packageInfo.applicationInfo);
        }
        String title = LibApplication.instance.getResources().getString(
                com.dalbera.lib.R.string.playmods_notice_app_update_title,
                String.valueOf(totalNum));
        remoteViews.setTextViewText(net.pro.playmods.R.id.notification_app_update_layout_title, title);
        // Tapping the update icon fires the intent built from the whole list, while tapping
        // elsewhere broadcasts ACTION_MANAGER_UPDATE.
        PendingIntent updatePendingIntent = NoticeIntents.createUpdatePendingIntent(datas);
        remoteViews.setOnClickPendingIntent(net.pro.playmods.R.id.notification_app_update_layout_update_icon, updatePendingIntent);
        // DEFAULT_PRIORITY is passed as the id argument, so each new summary replaces the previous
        // one under id 2.
        showSimpleNotification(title, title, title, NoticeIntents.getBroadcastPendingIntent(
                NoticeIntents.createNoticeIntent("ACTION_MANAGER_UPDATE", null)),
                DEFAULT_PRIORITY, remoteViews);
    }

    /**
     * Posts without a bitmap, so buildAndNotify uses the launcher icon as the large icon.
     */
    private void showSimpleNotification(String type, String desc, String title, PendingIntent pendingIntent, int gID, RemoteViews remoteViews) {
        buildAndNotify(type, desc, title, pendingIntent, gID, remoteViews, null);
    }

    /**
     * Static bridge the anonymous callbacks use to post with an optional custom view.
     */
    public static void showNotificationStatic(NotificationHelper mInstance, String title, String desc, String tickerText, PendingIntent pendingIntent, int nId, final RemoteViews finalTextViews) {
        mInstance.showSimpleNotification(title, desc, tickerText, pendingIntent, nId, finalTextViews);
    }

    /**
     * Returns whichever layout instance the field holds at the moment of the call.
     */
    public static RemoteViews getTextViews(NotificationHelper mInstance) {
        return mInstance.textViews;
    }

    /**
     * Static bridge for posting with a loaded bitmap as the large icon.
     */
    public static void showNotificationWithBitmap(NotificationHelper mInstance, String title, String desc, String tickerText, PendingIntent pendingIntent, int nId, final RemoteViews finalTextViews, Bitmap resource) {
        mInstance.buildAndNotify(title, desc, tickerText, pendingIntent, nId, finalTextViews, resource);
    }

    private void buildAndNotify(String title, String desc, String tickerText, PendingIntent pendingIntent, int nId, final RemoteViews finalTextViews, Bitmap resource) {
        // A non-empty desc becomes the content text in place of title, and tickerText becomes the
        // content title. Title A, desc B and ticker T show T over B; with an empty desc they show
        // T over A.
        if (!TextUtils.isEmpty(desc)) {
            title = desc;
        }
        Notification notification;
        // API 26 and later post on the general channel. Older builders also set auto-cancel and
        // the shared priority, and set the color and vector small icon only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(application, CHANNEL_ID);
            if (resource == null) {
                builder.setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(),
                        com.dalbera.lib.R.mipmap.ic_launcher));
            } else {
                builder.setLargeIcon(resource);
            }
            notification = builder.setSmallIcon(com.dalbera.lib.R.drawable.icon_notification)
                    .setColor(LibApplication.instance.getResources()
                            .getColor(net.pro.playmods.R.color.color_blue))
                    .setContentTitle(tickerText)
                    .setContentIntent(pendingIntent)
                    .setContentText(title).build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(application);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(LibApplication.instance.getResources()
                        .getColor(net.pro.playmods.R.color.color_blue))
                        .setSmallIcon(com.dalbera.lib.R.drawable.icon_notification);
            } else {
                builder.setSmallIcon(com.dalbera.lib.R.mipmap.ic_launcher);
            }
            if (resource == null) {
                builder.setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(),
                        com.dalbera.lib.R.mipmap.ic_launcher));
            } else {
                builder.setLargeIcon(resource);
            }
            notification = builder
                    .setContentTitle(tickerText)
                    .setContentIntent(pendingIntent)
                    .setContentText(title)
                    .setAutoCancel(true)
                    .setPriority(NotificationHelper.DEFAULT_PRIORITY).build();
        }
        notification.tickerText = tickerText;
        // A supplied custom view replaces the standard title and text layout.
        if (finalTextViews != null) {
            notification.contentView = finalTextViews;
        }
        notification.contentIntent = pendingIntent;
        notifyById(nId, notification);
    }

    /**
     * Double-checked locking on the volatile field yields one instance across threads.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Posts a text notice for a finished or failed download. It rebuilds textViews with the
     * launcher bitmap as the default icon, then loads imgUrl and posts only from the load
     * callbacks, so nothing appears until the load succeeds or fails.
     */
    public void showDownloadNotification(final String title, final String desc, final String tickerText, final int nId, String imgUrl, final String modId) {

        // Both callbacks end here. The empty desc makes updateTextLayout show the view string, and
        // the post reads textViews when it runs, whichever instance the field holds then.
        final Runnable finishUpdate = new Runnable() {

            @Override
            public void run() {
                PendingIntent pendingIntent = NoticeIntents.getBroadcastPendingIntent(
                        NoticeIntents.createNoticeIntent("ACTION_DOWN", null));
                updateTextLayout(title, "");
                showNotificationStatic(NotificationHelper.this, title, desc, tickerText, pendingIntent, nId,
                        getTextViews(NotificationHelper.this));
            }
        };
        textViews = new RemoteViews(application.getPackageName(),
                net.pro.playmods.R.layout.notification_text_layout);
        Bitmap bitmap;
        try {
            // A launcher drawable that is not a BitmapDrawable throws here; the error is printed
            // and the view gets no default bitmap.
            bitmap = ((BitmapDrawable) application.getResources().getDrawable(
                    com.dalbera.lib.R.mipmap.ic_launcher)).getBitmap();
            textViews.setBitmap(net.pro.playmods.R.id.notification_text_layout_icon, "setImageBitmap", bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将获取到的圖片放到textViews上,需要进行一次圖片加载
        RemoteViewsTarget target = new RemoteViewsTarget(imgUrl
                , textViews, modId) {

            @Override
            public void onBitmapReady(String url, BitmapDrawable bitmapDrawable
                    , RemoteViews remoteViews, String gameId) {
                // A failed bitmap write is ignored so the notice is still posted.
                try {
                    remoteViews.setBitmap(
                            net.pro.playmods.R.id.notification_text_layout_icon,
                            "setImageBitmap",
                            bitmapDrawable.getBitmap());
                } catch (Exception ignore) {

                }
                finishUpdate.run();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load still posts the notice, keeping the default launcher bitmap.
                finishUpdate.run();
            }
        };

        ImageLoader.ImageRequestBuilder requestBuilder =
                new ImageLoader.ImageRequestBuilder();
        requestBuilder.context(application).model(imgUrl).placeholder
                (com.dalbera.lib.R.mipmap.ic_launcher).target(target).load();
    }


    /**
     * Posting again with an id that is already shown updates that notice in place.
     */
    public void notifyById(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    /**
     * Push messages post under their msgId. A message without an icon URL posts at once with the
     * text layout; one with an icon waits for the image.
     */
    public void showPushMessage(final MsgReceiverBean bean) {
        final PendingIntent pendingIntent = NoticeIntents.getBroadcastPendingIntent(
                NoticeIntents.createNoticeIntent("ACTION_PUSH_MSG", bean));
        if (TextUtils.isEmpty(bean.icon)) {
            textViews = new RemoteViews(application.getPackageName(),
                    net.pro.playmods.R.layout.notification_text_layout);
            textViews.setImageViewResource(net.pro.playmods.R.id.notification_text_layout_icon,
                    com.dalbera.lib.R.mipmap.ic_launcher);
            updateTextLayout(bean.notifyTitle,
                    bean.notifyContent);

            showSimpleNotification(bean.notifyTitle,
                    bean.notifyContent, bean.notifyTitle,
                    pendingIntent,
                    bean.msgId,
                    textViews);
        } else {
            ImageLoader.ImageRequestBuilder imageRequestBuilder =
                    new ImageLoader.ImageRequestBuilder();
            imageRequestBuilder.context(application).model(bean.icon)
                    .placeholder(com.dalbera.lib.R.mipmap.ic_launcher)
                    .target(new SimpleTarget<BitmapDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull BitmapDrawable resource,
                                                    @Nullable Transition<? super BitmapDrawable> transition) {
                            // With a loaded image, the notice uses the standard layout and shows
                            // the image as its large icon, with no custom view.
                            NotificationHelper.showNotificationWithBitmap(NotificationHelper.this,
                                    bean.notifyTitle,
                                    bean.notifyContent,
                                    bean.notifyTitle,
                                    pendingIntent,
                                    bean.msgId,
                                    null,
                                    resource.getBitmap());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure it builds the same text layout as the no-icon path and
                            // posts it.
                            textViews = new RemoteViews(application.getPackageName(),
                                    net.pro.playmods.R.layout.notification_text_layout);
                            textViews.setImageViewResource(net.pro.playmods.R.id.notification_text_layout_icon,
                                    com.dalbera.lib.R.mipmap.ic_launcher);
                            updateTextLayout(bean.notifyTitle, bean.notifyContent);
                            showNotificationStatic(NotificationHelper.this,
                                    bean.notifyTitle,
                                    bean.notifyContent,
                                    bean.notifyTitle,
                                    pendingIntent,
                                    bean.msgId,
                                    getTextViews(NotificationHelper.this));
                        }
                    })
                    .load();
        }
    }
}
