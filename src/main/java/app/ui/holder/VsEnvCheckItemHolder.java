/*
 * Binds a virtual-space environment check item: a VSEnvCheckFrameworkItemLayout root with name,
 * version and status texts, an update ImageView, a loading view and a button text. The
 * three-argument overload passes attachToRoot false, so inflating with a parent still binds the
 * item layout itself.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.framework.VSEnvCheckFrameworkItemLayout;
import com.dalbera.plugin.virtual_space.ui.widget.framework.VSEnvCheckFrameworkItemLayoutLoadingView;

public final class VsEnvCheckItemHolder
        extends BaseViewHolder {
    public VSEnvCheckFrameworkItemLayout root;
    public TextView name;
    public ImageView updateButton;
    public TextView version;
    public TextView status;
    public VSEnvCheckFrameworkItemLayoutLoadingView loading;
    public TextView button;

    @Override
    public VsEnvCheckItemHolder bindView(View view, View defaultView, int type) {
        // With attachToRoot false the inflated item root reaches this cast, so the parent's own
        // type does not matter here.
        this.root = (VSEnvCheckFrameworkItemLayout) (null == view ? defaultView : view);
        this.name = this.root.findViewById(R.id.fragment_vs_env_check_layout_item_name);
        this.updateButton = this.root.findViewById(R.id.fragment_vs_env_check_layout_item_update);
        this.version = this.root.findViewById(R.id.fragment_vs_env_check_layout_item_version);
        this.status = this.root.findViewById(R.id.fragment_vs_env_check_layout_item_status);
        this.loading =
                this.root.findViewById(R.id.fragment_vs_env_check_layout_item_loading);
        this.button = this.root.findViewById(R.id.fragment_vs_env_check_layout_item_btn);
        return this;
    }

    @Override
    public VsEnvCheckItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_env_check_layout_item);
    }

    @Override
    public VsEnvCheckItemHolder inflate(
            LayoutInflater inflater, int layoutResId
    ) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public VsEnvCheckItemHolder inflate(
            LayoutInflater inflater,
            int layoutResId,
            ViewGroup parent
    ) {
        // Does not attach by default; the flag matters only when parent is non-null.
        return inflate(inflater, layoutResId, parent, false);
    }

    @Override
    public VsEnvCheckItemHolder inflate(
            LayoutInflater inflater,
            int layoutResId,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // With attachToRoot false and a non-null parent, the inflater uses parent only to build
        // layout params and returns the item, left unattached.
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // Returns bindView's result, this same holder; parent goes along as defaultView but is
        // unused because the inflated view is non-null.
        return this.bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        // Constant 1; the type passed to bindView is not kept.
        return 1;
    }
}
