/*
 * Shows a fixed low-version notice with one button, bound as the positive action; it has no state
 * or setters, so the layout alone supplies the text.
 */
package app.dialog.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import virtualspace.dialog.BaseAlertDialog;

public class DlgArchiveVersionLowNotice extends BaseAlertDialog {
    public DlgArchiveVersionLowNotice(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_version_low_normal;
    }

    @Override
    public void onViewBound(View v) {
        bindPositiveById(R.id.dlg_vs_archive_version_low_normal_btn);
    }
}
