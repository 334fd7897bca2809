/*
 * Non-cancelable notice dialog whose only wiring, done when its view is bound, registers its
 * single button with bindNegativeById.
 */
package virtualspace.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

public class LocalNoticeOnceDialog extends BaseAlertDialog {

    public LocalNoticeOnceDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_local_notice_once;
    }

    @Override
    public void onViewBound(View contentView) {
        bindNegativeById(R.id.dlg_vs_local_notice_once_btn);
    }
}
