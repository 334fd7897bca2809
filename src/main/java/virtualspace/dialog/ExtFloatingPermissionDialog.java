/*
 * Shows a cancellable notice whose body is an HTML-formatted string resource. Its button goes
 * through FloatingPermissionClickListener, which passes the click through the click advice and
 * then dismisses this dialog.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

/**
 * 对内弹框通知开启悬浮窗权限
 */
public class ExtFloatingPermissionDialog extends BaseAlertDialog {

    public ExtFloatingPermissionDialog(Context context) {
        super(context);

        this.setCancelable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_ext_float_permission_notice;
    }

    @Override
    public void onViewBound(View view) {
        TextView content = view.findViewById(R.id.dlg_vs_ext_float_permission_content);
        String strContent = UIApp.getInstance().getString(R.string.playmods_250_dlg_vs_permission_ext_floating_notice);
        // Html.fromHtml turns the resource's markup into styled text, so tags in the string render
        // instead of appearing literally.
        content.setText(Html.fromHtml(strContent));

        View btn = view.findViewById(R.id.dlg_vs_ext_float_permission_content_btn);
        btn.setOnClickListener(new FloatingPermissionClickListener(this));
    }
}
