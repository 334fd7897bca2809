/*
 * Binds a dialog's two image buttons, cancel and confirm, inside a FrameLayout root. The layout
 * and ids come from com.dalbera.plugin.virtual_space.ui.R. This holder is also attached inside
 * other dialog holders, so the child it wraps must use these ids.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 弹窗双按钮
 */
public final class TwoButtonHolder2 extends BaseViewHolder {

    public FrameLayout root;

    /**
     * 取消按钮
     */
    public RatioColorFilterImageView cancelButton;

    /**
     * 确认按钮
     */
    public RatioColorFilterImageView sureButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public TwoButtonHolder2 bindView(View view, View parent, int position) {
        // When view is null the parent becomes root; either must be a FrameLayout.
        this.root = (FrameLayout) (view == null ? parent : view);
        this.cancelButton = root.findViewById(R.id.dlg_vs_yh_two_btn_cancel);
        // Both buttons are looked up from the same root, so the ids must both lie in one subtree.
        this.sureButton = root.findViewById(R.id.dlg_vs_yh_two_btn_sure);

        return this;
    }

    @Override
    public TwoButtonHolder2 inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_yh_two_btn);
    }

    @Override
    public TwoButtonHolder2 inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TwoButtonHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a real parent and attachToRoot true, the parent is returned and bound as root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public TwoButtonHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1.
        return 1;
    }
}
