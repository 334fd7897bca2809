/*
 * Runs the message-center screen: a list of official messages plus entries for system messages,
 * comment replies, likes and a test page, each with a count badge. Entry clicks go through four
 * click listener classes, which reach the activity via the static getters here. Badges read their
 * counts from MsgCacheManager. initData registers with the official dispatcher and the cache
 * manager, and onDestroy removes both. initView wires the entries, fills the badges and, when
 * notifications are off, offers a route to the system settings.
 */
package app.msg.fragment;

import app.dialog2.NoticeDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.activity.launch.ActivityLauncher;
import app.dialog2.BaseAlertDialog;
import app.analytics.SettingConfigHelper;
import app.callback4.ItemClickListener;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.MsgCenterHolder;
import app.user.holder.message.MsgCenterItemHolder;
import app.usercenter.message.MsgCenterPresenter;
import f1.u.e.f.view.message.MessageCenterView;
import message.cache.MsgCacheManager;
import message.cache.MsgDispatcher;

public class MsgCenterFragment extends MsgListFragment<MsgCenterPresenter, MsgCenterItemBean, MsgCenterHolder> implements MessageCenterView {

    @Override
    public MsgCenterItemBean buildBean(MsgItemBean bean) {
        return MsgCenterItemBean.buildMsgCenterItemBean(bean);
    }

    /**
     * Opens this fragment in a titled page, with the message-center string resource as the title.
     */
    public static void startMsgCenter(Context context) {
        ActivityLauncher.startWithTitle(
                context,
                MsgCenterFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_msg_center)
        );
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_msg_center;
    }

    @Override
    public String getPageName() {
        return "MsgCenterFragment";
    }

    @Override
    public void onItemClick(View v, int pos, MsgCenterItemBean bean) {
        // A clicked official message is dropped from the cache before AdBean.checkAndGoto is
        // handed the activity and the bean.
        MsgCacheManager.getInstance().removeOfficialMessage(bean.msgId);
        AdBean.checkAndGoto(activity, bean, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True only for the clear-messages item, which marks the menu event handled; any other id
        // returns false.
        boolean disable = false;
        int id = item.getItemId();
        if (R.id.menu_clear_msg == id) {
            disable = true;
            // The cache is cleared only from the dialog's confirm listener, not when the menu item
            // itself is tapped.
            new NoticeDialog.Builder(activity).setMessageRes(R.string.playmods_text_msg_center_change_all_msg_as_read)
                    .setCenterMessage(true)
                    .setConfirmListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View v, BaseAlertDialog dialog) {
                            MsgCacheManager.getInstance().clearAll();
                        }
                    }).build();
        }
        return disable;
    }

    @Override
    public void initData() {
        super.initData();
        // Both registrations here are undone in onDestroy.
        MsgDispatcher.getOfficialInstance().addListener(this);
        MsgCacheManager.getInstance().add(this);
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        recyclerView.setBackgroundResource(R.color.color_common_white);
        // Each entry gets its own listener object holding this fragment, so the listener can reach
        // the fragment's activity through the static getters below.
        binding.systemText.setOnClickListener(new SystemMsgClickListener(this));
        binding.commentReplyText.setOnClickListener(new CommentReplyClickListener(this));
        binding.userPraiseText.setOnClickListener(new LikeClickListener(this));
        updateAllCounts();
        // The test entry gets a click listener only when logging is enabled in the settings
        // config.
        if (SettingConfigHelper.getInstance().isLogEnable()) {
            binding.testText.setOnClickListener(new MentionClickListener(this));
        }

        // When the app's notifications are turned off, a dialog built here offers to open the
        // settings, and its confirm action leads to onNotificationPermissionOpen.
        boolean isEnable = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!isEnable) {
            NoticeDialog.Builder builder = new NoticeDialog.Builder(activity);
            builder.setTitleRes(R.string.playmods_2611_notice_permission);
            builder.setMessageRes(R.string.playmods_2611_notice_permission_tip);
            builder.setCancelRes(R.string.playmods_2611_notice_permission_open);
            builder.setCenterMessage(true);
            builder.setConfirmListener((view, dialog) -> {
                onNotificationPermissionOpen(view, dialog);
            });
            builder.build();
        }
    }

    /**
     * The view and dialog are ignored; confirming always goes to the notification settings
     * attempt.
     */
    private void onNotificationPermissionOpen(View view, BaseAlertDialog dialog) {
        openNotificationSettings();
    }

    /**
     * Tries the app's notification settings page first, choosing extras by platform level. From
     * Android O the package goes under the standard app-package extra; below it, under app_package
     * and app_uid. A failed package lookup is printed and the intent is still started. If starting
     * it throws, the general app-details page is tried instead.
     */
    private void openNotificationSettings() {
        try {
            Intent i = new Intent();
            i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                i.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                try {
                    i.putExtra("android.intent.extra.CHANNEL_ID", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.uid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                i.putExtra("app_package", activity.getPackageName());
                try {
                    i.putExtra("app_uid", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.uid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.startActivity(i);
        } catch (Exception e) {
            openAppSettings(activity, activity.getPackageName());
        }
    }

    /**
     * Opens the system app-details page for pkg; NEW_TASK lets a non-activity context start it.
     * Any failure is printed and then rethrown, so it escapes openNotificationSettings too. The
     * throw compiles without a throws clause because the try body throws only unchecked
     * exceptions.
     */
    public void openAppSettings(Context context,String pkg) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // From Gingerbread on, the package is given as a package: URI on the
                // details-settings action.
                intent.setData(Uri.fromParts("package", pkg, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", pkg);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors initData, so neither the dispatcher nor the cache manager holds this fragment
        // after destruction.
        MsgDispatcher.getOfficialInstance().removeListener(this);
        MsgCacheManager.getInstance().remove(this);
    }

    @Override
    public void updateOtherCount() {

    }

    @Override
    public void updateSystemCount() {
        // For example, a count of 3 shows "3" on the badge. Zero or less hides it with INVISIBLE,
        // which keeps its layout space.
        int count = MsgCacheManager.getInstance().getSystemMsgCount();
        if (count > 0) {
            binding.systemCount.setText(String.valueOf(count));
            binding.systemCount.setVisibility(View.VISIBLE);
        } else {
            binding.systemCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateAllCounts() {
        // Refreshes every badge from the cache; updateOtherCount has an empty body.
        updateOtherCount();
        updateSystemCount();
        updateCommentReplyCount();
        updatePraiseCount();
    }

    @Override
    public void updateCommentReplyCount() {
        // Same rule as the system badge: shown with the number when above zero, otherwise
        // INVISIBLE.
        int count = MsgCacheManager.getInstance().getCommentReplyCount();
        if (count > 0) {
            binding.commentReplyCount.setText(String.valueOf(count));
            binding.commentReplyCount.setVisibility(View.VISIBLE);
        } else {
            binding.commentReplyCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updatePraiseCount() {
        // The likes badge follows the same above-zero rule.
        int count = MsgCacheManager.getInstance().getPraiseCount();
        if (count > 0) {
            binding.userPraiseCount.setText(String.valueOf(count));
            binding.userPraiseCount.setVisibility(View.VISIBLE);
        } else {
            binding.userPraiseCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BaseNewHolder createViewHolder(View v, int type) {
        return new MsgCenterItemHolder(v, adapter);
    }

    @Override
    public int getItemLayout(Context context, int type) {
        return R.layout.fragment_msg_center_item_layout;
    }

    /**
     * These four getters each return the fragment's activity field. The click listeners use them
     * to pass a context to the pages they open.
     */
    public static Activity getActivityForSystemMsg(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForCommentReply(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForLike(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForMention(MsgCenterFragment fragment) {
        return fragment.activity;
    }
}
