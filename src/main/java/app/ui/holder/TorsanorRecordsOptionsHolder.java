/*
 * Binds a popup with two actions, cancel and delete, each a TextView under a LinearLayout root.
 * inflate loads the popup layout from the app's R and passes it to bindView. bindView can also
 * bind a view inflated elsewhere with the same ids.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * 预约记录选项弹窗的视图
 */
public final class TorsanorRecordsOptionsHolder extends ViewBinder {
    public LinearLayout root;
    public TextView cancelButton;
    public TextView deleteButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public TorsanorRecordsOptionsHolder bindView(View target, View fallback, int position) {
        // The fallback is used only when target is null. The position argument is not read.
        root = (LinearLayout) (target == null ? fallback : target);
        cancelButton = root.findViewById(R.id.popup_torsanor_records_options_cancel_btn);
        // findViewById returns null for an absent id, so a different layout missing either id
        // leaves that button null.
        deleteButton = root.findViewById(R.id.popup_torsanor_records_options_del_btn);
        return this;
    }

    @Override
    public TorsanorRecordsOptionsHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.popup_torsanor_records_options);
    }

    @Override
    public TorsanorRecordsOptionsHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TorsanorRecordsOptionsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // A null parent here makes the inflater return the popup view itself.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public TorsanorRecordsOptionsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1.
        return 1;
    }
}
