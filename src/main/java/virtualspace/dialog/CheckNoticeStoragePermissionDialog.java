/*
 * Permission prompt dialog with rows for notification, external storage and floating-window
 * permission. Each row's icon shows either an "opened" image, disabled, or a tappable "go to open"
 * image. onViewBound sets the title and description, hides the notice and floating rows whose
 * flags are false, wires each icon and both buttons to their click listeners, then calls
 * refreshPermissionIcons. The click listeners reach the shared ProcessListener through the static
 * getListener accessor.
 */
package virtualspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.permission2.AppSettings;
import app.permission2.PermissionChecker;
import app.ui.progresscallbacks.ProcessListener;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

/**
 * <p>
 * 显示权限开启提示
 */
public class CheckNoticeStoragePermissionDialog extends BaseAlertDialog {


    /**
     * Not cancelable, so back or an outside tap cannot close it; only the button handlers can.
     */
    public CheckNoticeStoragePermissionDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    /**
     * Optional callback used by the icon click handlers; it stays null unless setListener is
     * called, and the handlers check for that.
     */
    private ProcessListener listener;

    /**
     * Read by onViewBound to hide the floating row and by refreshPermissionIcons to skip that row;
     * it must be set before the view is bound, because only onViewBound hides the row.
     */
    private boolean floatingVisible;

    /**
     * Same rule as floatingVisible, for the notification row: set it before the view is bound, or
     * the row stays visible.
     */
    private boolean noticeVisible;

    private ImageView noticeIcon;

    private ImageView externalStorageIcon;

    private ImageView floatingIcon;

    private SolidTextView cancelButton;

    private SolidTextView sureButton;

    public void setListener(ProcessListener listener) {
        this.listener = listener;
    }

    public void setFloatingVisible(boolean floatingVisible) {
        this.floatingVisible = floatingVisible;
    }

    public void setNoticeVisible(boolean noticeVisible) {
        this.noticeVisible = noticeVisible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_check_notice_and_storage_permission;
    }

    @Override
    public void onViewBound(View contentView) {

        TextView title = contentView.findViewById(R.id.dlg_title);
        TextView content = contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_content);
        View specNotice = contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_spec_notice);
        View permissionIcon = contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_icon);

        title.setText(R.string.playmods_250_dlg_vs_permission_title);
        // Picks one of two description strings and shows or hides the extra notice and permission
        // icon together, so the two views always share the same visibility.
        if (UIApp.getInstance().isNotSpacePackage()) {
            specNotice.setVisibility(View.GONE);
            permissionIcon.setVisibility(View.GONE);
            content.setText(R.string.playmods_250_dlg_vs_permission_desc);
        } else {
            specNotice.setVisibility(View.VISIBLE);
            permissionIcon.setVisibility(View.VISIBLE);
            content.setText(R.string.playmods_250_dlg_vs_permission_desc_32_bit);
        }

        noticeIcon = contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_notice);
        noticeIcon.setOnClickListener(new CheckNoticeStorageNoticeClickListener(this));
        // The click listener is still attached when the row is hidden, and the row is never made
        // visible again later in this class.
        if (!noticeVisible) {
            contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_notice_layout).setVisibility(View.GONE);
        }

        externalStorageIcon = contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_external_storage);
        externalStorageIcon.setOnClickListener(new ExternalStorageClickListener(this));

        if (!floatingVisible) {
            contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_floating_layout).setVisibility(View.GONE);
        }
        floatingIcon = contentView.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_floating);
        floatingIcon.setOnClickListener(new FloatingClickListener(this));


        // 两个按钮
        cancelButton = contentView.findViewById(R.id.dlg_vs_two_btn_cancel);
        cancelButton.setText(R.string.playmods_dlg_prompt_no);
        cancelButton.setOnClickListener(new CheckNoticeStorageCancelClickListener(this));
        sureButton = findViewById(R.id.dlg_vs_two_btn_sure);
        sureButton.setText(R.string.playmods_250_dlg_vs_permission_open);
        sureButton.setOnClickListener(new CheckNoticeStorageSureClickListener(this));

        // Runs last so that all three icon fields are assigned before their state is set from the
        // current permissions.
        refreshPermissionIcons();
    }

    /**
     * Static accessor used by the listener classes; it returns null when no listener was set.
     */
    public static ProcessListener getListener(CheckNoticeStoragePermissionDialog dialog) {
        return dialog.listener;
    }

    /**
     * 刷新权限的检测
     */
    public void refreshPermissionIcons() {
        // 通知权限
        if (noticeVisible) {
            // Can be called again after the view is bound to bring the icons in line with the
            // current permission state. A granted permission disables the icon so it cannot be
            // tapped again.
            if (AppSettings.areNotificationsEnabled(context)) {
                // The icon fields are null until onViewBound runs, so an earlier call only checks
                // permissions and changes nothing.
                if (noticeIcon != null) {
                    noticeIcon.setImageResource(R.drawable.icon_vs_dlg_permission_opened);
                    noticeIcon.setEnabled(false);
                    noticeIcon.setClickable(false);
                    noticeIcon.setEnabled(false);
                }
            } else {
                if (noticeIcon != null) {
                    noticeIcon.setImageResource(R.drawable.icon_vs_dlg_permission_goto_open);
                    noticeIcon.setClickable(true);
                    noticeIcon.setEnabled(true);
                }
            }
        }

        // 外部存储权限
        if (PermissionChecker.hasStoragePermission()) {
            // Unlike the other two rows, the storage row is checked whatever the flags are,
            // because it has no visibility flag.
            if (externalStorageIcon != null) {
                externalStorageIcon.setImageResource(R.drawable.icon_vs_dlg_permission_opened);
                externalStorageIcon.setClickable(false);
                externalStorageIcon.setEnabled(false);
            }
        } else {
            if (externalStorageIcon != null) {
                externalStorageIcon.setImageResource(R.drawable.icon_vs_dlg_permission_goto_open);
                externalStorageIcon.setClickable(true);
                externalStorageIcon.setEnabled(true);
            }
        }
        // 悬浮窗权限
        if (floatingVisible) {
            // The overlay check is skipped entirely when the floating row is hidden.
            if (AppSettings.hasOverlayPermission(context)) {
                if (floatingIcon != null) {
                    floatingIcon.setImageResource(R.drawable.icon_vs_dlg_permission_opened);
                    floatingIcon.setClickable(false);
                    floatingIcon.setEnabled(false);
                }
            } else {
                if (floatingIcon != null) {
                    floatingIcon.setImageResource(R.drawable.icon_vs_dlg_permission_goto_open);
                    floatingIcon.setClickable(true);
                    floatingIcon.setEnabled(true);
                }
            }
        }

    }
}
