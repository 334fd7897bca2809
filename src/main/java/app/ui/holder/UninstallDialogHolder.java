/*
 * Binds an uninstall dialog layout whose LinearLayout root holds a background image, a tips text
 * and cancel and confirm buttons. inflate(inflater) supplies the default layout, a null parent and
 * attachToRoot true through the chained overloads. The last overload hands the inflated view to
 * bindView, after which callers set text and click handlers through the public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class UninstallDialogHolder extends ViewBinder {
    public RatioImageView bgImage;
    public SolidTextView cancelButton;
    public LinearLayout rootView;
    public SolidTextView sureButton;
    public TextView tipsText;

    @Override
    public UninstallDialogHolder bindView(View view, View parent, int position) {
        // A null view means parent is bound, and either must be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) (view == null ? parent : view);
        this.rootView = linearLayout;
        this.bgImage = linearLayout.findViewById(R.id.dlg_uninstall_bg);
        this.tipsText = this.rootView.findViewById(R.id.dlg_uninstall_tips);
        // Both buttons are resolved under the same root, and any id that is missing leaves its
        // field null.
        this.cancelButton = this.rootView.findViewById(R.id.dlg_uninstall_btn_cancel);
        this.sureButton = this.rootView.findViewById(R.id.dlg_uninstall_btn_sure);
        return this;
    }

    @Override
    public UninstallDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_uninstall);
    }

    @Override
    public UninstallDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public UninstallDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * If a parent is given with attachToRoot true, the parent is returned by the inflater and
     * becomes the root.
     */
    @Override
    public UninstallDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
