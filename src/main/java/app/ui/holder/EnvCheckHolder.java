/*
 * Binds the environment-check layout: a title plus four check rows and one divider. Each inflate
 * overload ends in bindView, which sets a LinearLayout root and then looks up the title and wraps
 * each row's child view in its own holder via attach. The four rows share the VsEnvCheckItemHolder
 * type but are separate instances, so each field addresses only the row behind its own id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 环境检测
 */
public final class EnvCheckHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * 标题
     */
    public TextView titleView;

    public VsEnvCheckItemHolder floatPanel;

    public VsEnvCheckItemHolder gmsPanel;

    public VsLineHolder gmsDividerPanel;

    public VsEnvCheckItemHolder extPanel;

    public VsEnvCheckItemHolder memorySearchPanel;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public EnvCheckHolder bindView(View view, View parent, int position) {
        // When view is null the parent becomes root, so bindView can wrap a layout that has
        // already been inflated elsewhere.
        this.root = (LinearLayout) (view == null ? parent : view);
        this.titleView = root.findViewById(R.id.fragment_vs_env_check_layout_check_env_title);
        this.floatPanel = new VsEnvCheckItemHolder().attach(root.findViewById(R.id.fragment_vs_env_check_layout_item_float));
        this.gmsPanel = new VsEnvCheckItemHolder().attach(root.findViewById(R.id.fragment_vs_env_check_layout_item_gms));
        // The divider is held apart from the rows by its own VsLineHolder, so it can be reached
        // independently of the gms and ext rows.
        this.gmsDividerPanel = new VsLineHolder().attach(root.findViewById(R.id.fragment_vs_env_check_layout_item_gms_divider));
        this.extPanel = new VsEnvCheckItemHolder().attach(root.findViewById(R.id.fragment_vs_env_check_layout_item_ext));
        this.memorySearchPanel = new VsEnvCheckItemHolder().attach(root.findViewById(R.id.fragment_vs_env_check_layout_item_memory_search));

        return this;
    }

    @Override
    public EnvCheckHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_env_check_layout);
    }

    @Override
    public EnvCheckHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public EnvCheckHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot true only matters with a non-null parent, in which case LayoutInflater
        // returns that parent as the view given to bindView.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public EnvCheckHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1.
        return 1;
    }
}
