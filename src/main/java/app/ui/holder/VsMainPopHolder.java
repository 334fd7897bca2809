/*
 * Binds seven TextViews of a layout rooted at VSMainPopLayout: edit, env, attention, helper, kill,
 * main setting and ext setting. bindView resolves each one by its own id. Each inflate overload
 * narrows down to the four-argument form, which inflates the layout and then binds it. Before
 * either path runs, all the fields are null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

public final class VsMainPopHolder extends ViewBinder {
    public TextView attentionText;
    public TextView editText;
    public TextView envText;
    public TextView extSettingText;
    public TextView helperText;
    public TextView killText;
    public TextView mainSettingText;
    public VSMainPopLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsMainPopHolder bindView(View view, View parent, int position) {
        // The cast requires the chosen view to be a VSMainPopLayout. A null view makes parent the
        // root, which allows binding a view that was inflated elsewhere.
        this.root = (VSMainPopLayout) (view == null ? parent : view);
        this.editText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_edit);
        this.envText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_env);
        this.attentionText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_attention);
        this.helperText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_helper);
        this.killText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_kill);
        this.mainSettingText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_main_setting);
        // The two setting entries use distinct ids. The order of the lookups has no effect,
        // because each call only reads the tree.
        this.extSettingText = this.root.findViewById(R.id.fragment_vs_main_layout_pop_ext_setting);
        return this;
    }

    @Override
    public VsMainPopHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_vs_main_layout_pop);
    }

    @Override
    public VsMainPopHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public VsMainPopHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsMainPopHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Every overload returns this holder, so a single chained call inflates the layout and
        // binds all seven entries.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1, whatever layout or position was used.
        return 1;
    }
}
