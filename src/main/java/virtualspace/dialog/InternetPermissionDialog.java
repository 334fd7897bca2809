/*
 * Dialog asking the user to grant network access, built from a fixed layout. Optional button texts
 * and a CancelableListener are set through chainable setters before the dialog is shown.
 * onViewBound fills the notice text, shows the extra section only when the companion package is
 * found, and attaches four listeners: two that open app details, and cancel and sure listeners
 * that dismiss the dialog and report to the listener.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.progresscallbacks.CancelableListener;
import app.ui.helper.ContextUtils;
import app.host.util.PackageUtils;

/**
 * <p/>
 * 网络权限申请提示
 */

public class InternetPermissionDialog extends BaseAlertDialog {

    private View extView;

    private CancelableListener listener;

    private CharSequence sureText;

    private CharSequence cancelText;

    public InternetPermissionDialog(Context context) {
        super(context);
        // Not cancelable, so closing is left to the cancel and sure listeners, which call dismiss
        // themselves.
        setCancelable(false);
    }

    public InternetPermissionDialog setCancelTextRes(int res) {
        // Resolved to text immediately. Like the other setters, it must run before onViewBound to
        // affect the button, and it returns this for chaining.
        this.cancelText = this.getAppResources().getString(res);
        return this;
    }

    public InternetPermissionDialog setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public InternetPermissionDialog setListener(CancelableListener listener) {
        this.listener = listener;
        return this;
    }

    public InternetPermissionDialog setSureTextRes(int res) {
        this.sureText = this.getAppResources().getString(res);
        return this;
    }

    public InternetPermissionDialog setSureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_check_internet_permission;
    }

    @Override
    public void onViewBound(View convertView) {
        extView = convertView.findViewById(R.id.dlg_vs_check_internet_permission_ext_layout);
        TextView content = convertView.findViewById(R.id.dlg_vs_check_internet_permission_content);
        // Builds notice 1, then notice 2 in the red span, then notice 3, so only the middle part
        // is colored.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_red));
        builder.append(context.getResources().getString(R.string.dlg_vs_permission_internet_notice_1));
        ContextUtils.appendSpan(builder, colorSpan, context.getResources().getString(R.string.dlg_vs_permission_internet_notice_2));
        builder.append(context.getResources().getString(R.string.dlg_vs_permission_internet_notice_3));
        content.setText(builder);
        convertView.findViewById(R.id.dlg_vs_check_internet_permission_vs).setOnClickListener(new OpenAppClickListener(this));
        // The extra section is hidden when no package info is found for the companion package that
        // OpenSpaceAppClickListener opens. Its listener is still attached below, but a gone view
        // takes no taps.
        if (PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap") == null) {
            extView.setVisibility(View.GONE);
        } else {
            extView.setVisibility(View.VISIBLE);
        }
        convertView.findViewById(R.id.dlg_vs_check_internet_permission_ext).setOnClickListener(new OpenSpaceAppClickListener(this));
        TextView cancelButton = convertView.findViewById(R.id.dlg_vs_two_btn_cancel);
        // A null text keeps whatever the layout declares for the button.
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        cancelButton.setOnClickListener(new CancelInternetClickListener(this));
        TextView sureButton = convertView.findViewById(R.id.dlg_vs_two_btn_sure);
        if (sureText != null) {
            sureButton.setText(sureText);
        }
        sureButton.setOnClickListener(new SureInternetClickListener(this));
    }

    public static CancelableListener getListener(InternetPermissionDialog dialog) {
        return dialog.listener;
    }
}
