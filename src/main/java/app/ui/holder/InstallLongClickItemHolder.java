/*
 * Wraps a single-text item layout whose root is itself a TextView, so binding is just a cast with
 * no lookups. All inflate overloads reach the four-argument one, which inflates from the plugin's
 * layout and binds with position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class InstallLongClickItemHolder extends BaseViewHolder {
    /**
     * Root and only view; it is null until bindView runs.
     */
    public TextView text;

    @Override
    public View getRootView() {
        return text;
    }

    @Override
    public InstallLongClickItemHolder bindView(View view, View viewParent, int position) {
        // Takes viewParent only if inflate returned null.
        text = (TextView) (view != null ? view : viewParent);
        return this;
    }

    @Override
    public InstallLongClickItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_install_long_click_item);
    }

    @Override
    public InstallLongClickItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public InstallLongClickItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public InstallLongClickItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // Passing a parent with attach true makes LayoutInflater return that parent, which
        // bindView then casts.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
