/*
 * Binds a low-version notice dialog made of a content text and a single DlgBtnView button. Layout
 * and ids come from the virtual space UI plugin's R class. inflate with only an inflater loads
 * that dialog layout and binds it. The other overloads let a caller supply a different layout or
 * parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgBtnView;

public final class LowVersionDialogHolder extends ViewBinder {
    public LinearLayout root;
    public TextView content;
    public DlgBtnView button;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public LowVersionDialogHolder bindView(View target, View fallback, int position) {
        // The position parameter is ignored, which suits a dialog view with no list position.
        root = (LinearLayout) (target == null ? fallback : target);
        content = root.findViewById(R.id.dlg_vs_archive_version_low_normal_content);
        // The button is the plugin's own DlgBtnView type. If the id resolves to another view
        // class, the assignment throws ClassCastException.
        button = root.findViewById(R.id.dlg_vs_archive_version_low_normal_btn);
        return this;
    }

    @Override
    public LowVersionDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_archive_version_low_normal);
    }

    @Override
    public LowVersionDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public LowVersionDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // attachToRoot is true by default. With a non-null parent, LayoutInflater returns the
        // parent, and the parent is what gets cast and bound.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public LowVersionDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1.
        return 1;
    }
}
