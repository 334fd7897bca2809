/*
 * Shows a notice dialog with a message and two image buttons whose icon and background drawables
 * can be swapped in. The chained setters only store values, and onViewBound reads them once the
 * layout is bound, so they must be called before that to take effect.
 */
package app.dialog.archive;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import virtualspace.dialog.BaseAlertDialog;

public class DlgArchiveTkNotice extends BaseAlertDialog {

    private CharSequence content;
    /**
     * These resource ids belong to the two buttons; the default 0 counts as unset and leaves the
     * layout's own drawables in place.
     */
    private int cancelIconRes;
    private int cancelBgRes;
    private int sureIconRes;
    private int sureBgRes;

    public DlgArchiveTkNotice(Context context) {
        super(context);
    }

    /**
     * Returns this so the setters can be chained right after construction.
     */
    public DlgArchiveTkNotice setCancelIconRes(int res) {
        cancelIconRes = res;
        return this;
    }

    public DlgArchiveTkNotice setCancelBgRes(int res) {
        cancelBgRes = res;
        return this;
    }

    public DlgArchiveTkNotice setSureIconRes(int res) {
        sureIconRes = res;
        return this;
    }

    public DlgArchiveTkNotice setSureBgRes(int res) {
        sureBgRes = res;
        return this;
    }

    public DlgArchiveTkNotice setContent(CharSequence cs) {
        content = cs;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_tk_notice;
    }

    @Override
    public void onViewBound(View v) {
        ((TextView) v.findViewById(R.id.dlg_vs_archive_tk_notice_1)).setText(content);
        ImageView cancelIcon = findViewById(R.id.dlg_vs_tk_two_btn_cancel);
        // Each override is guarded separately, so a caller may replace only the icon or only the
        // background of a button.
        if (cancelIconRes > 0) {
            cancelIcon.setImageResource(cancelIconRes);
        }
        if (cancelBgRes > 0) {
            cancelIcon.setBackgroundResource(cancelBgRes);
        }
        ImageView sureIcon = findViewById(R.id.dlg_vs_tk_two_btn_sure);
        if (sureIconRes > 0) {
            sureIcon.setImageResource(sureIconRes);
        }
        if (sureBgRes > 0) {
            sureIcon.setBackgroundResource(sureBgRes);
        }
        bindPositiveById(R.id.dlg_vs_tk_two_btn_cancel);
        bindNegativeById(R.id.dlg_vs_tk_two_btn_sure);
    }
}
