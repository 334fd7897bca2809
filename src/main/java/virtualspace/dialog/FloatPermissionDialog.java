/*
 * Dialog that shows whether the app may draw overlays and forwards the user's choice to a
 * ProcessListener. onViewBound binds the layout and attaches an IconClickListener,
 * CancelDialogClickListener and ConfirmClickListener, each of which reaches the listener through
 * the static getListener. It then calls updateIcon so the icon reflects the current permission.
 */
package virtualspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.progresscallbacks.ProcessListener;
import app.permission2.AppSettings;

/**
 * <p/>
 * 悬浮窗权限申请提示
 */

public class FloatPermissionDialog extends BaseAlertDialog {

    /**
     * Null until onViewBound runs; updateIcon checks for that, so it can be called at any time.
     */
    private ImageView icon;

    private ProcessListener listener;

    public FloatPermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_check_floating_permission;
    }

    @Override
    public void onViewBound(View convertView) {
        // Each button gets its own listener class, and each routes its click through
        // TaskExecutor.aroundOnClick before the ProcessListener is called.
        icon = convertView.findViewById(R.id.dlg_vs_check_floating_permission_floating);
        icon.setOnClickListener(new IconClickListener(this));
        TextView cancelButton = convertView.findViewById(R.id.dlg_vs_two_btn_cancel);
        cancelButton.setText(R.string.playmods_dlg_prompt_no);
        cancelButton.setOnClickListener(new CancelDialogClickListener(this));
        TextView sureButton = findViewById(R.id.dlg_vs_two_btn_sure);
        sureButton.setText(R.string.playmods_250_dlg_vs_permission_open);
        sureButton.setOnClickListener(new ConfirmClickListener(this));
        updateIcon();
    }

    public void updateIcon() {
        // Re-reads the overlay permission on each call. When it is granted, the opened image is
        // shown and the icon is disabled so its click listener no longer fires; otherwise the
        // go-to-open image is shown and taps are accepted again.
        boolean hasFloatPermission = AppSettings.hasOverlayPermission(context);
        if (hasFloatPermission) {
            if (icon != null) {
                icon.setImageResource(R.drawable.icon_vs_dlg_permission_opened);
                icon.setClickable(false);
                icon.setEnabled(false);
            }
        } else {
            if (icon != null) {
                icon.setImageResource(R.drawable.icon_vs_dlg_permission_goto_open);
                icon.setClickable(true);
                icon.setEnabled(true);
            }
        }
    }

    public void setListener(ProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor used by this package's click listeners. It returns null when setListener has
     * not been called, which each caller checks.
     */
    public static ProcessListener getListener(FloatPermissionDialog dialog) {
        return dialog.listener;
    }
}
