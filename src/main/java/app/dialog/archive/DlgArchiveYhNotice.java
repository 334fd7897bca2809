/*
 * Shows a notice with a message and two image buttons whose icons can be replaced through chained
 * setters before the view is bound. Only the icon images, not the backgrounds, can be overridden.
 */
package app.dialog.archive;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import virtualspace.dialog.BaseAlertDialog;

public class DlgArchiveYhNotice extends BaseAlertDialog {

    private CharSequence content;
    /**
     * The default 0 leaves the layout's icon in place, and any positive id replaces it.
     */
    private int cancelIconRes;
    private int sureIconRes;

    public DlgArchiveYhNotice(Context context) {
        super(context);
    }

    public DlgArchiveYhNotice setCancelIconRes(int res) {
        cancelIconRes = res;
        return this;
    }

    public DlgArchiveYhNotice setSureIconRes(int res) {
        sureIconRes = res;
        return this;
    }

    /**
     * The text is applied only in onViewBound, so it must be set before the dialog is bound.
     */
    public DlgArchiveYhNotice setContent(CharSequence cs) {
        content = cs;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_yh_notice;
    }

    @Override
    public void onViewBound(View v) {
        ((TextView) v.findViewById(R.id.dlg_vs_archive_yh_notice_1)).setText(content);
        if (cancelIconRes > 0) {
            ((ImageView) findViewById(R.id.dlg_vs_yh_two_btn_cancel)).setImageResource(cancelIconRes);
        }
        if (sureIconRes > 0) {
            ((ImageView) findViewById(R.id.dlg_vs_yh_two_btn_sure)).setImageResource(sureIconRes);
        }
        bindPositiveById(R.id.dlg_vs_yh_two_btn_cancel);
        bindNegativeById(R.id.dlg_vs_yh_two_btn_sure);
    }
}
