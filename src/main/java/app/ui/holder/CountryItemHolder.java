/*
 * Wraps a layout whose root is itself a single SolidTextView. There are no child lookups, and root
 * is the only view kept.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

public final class CountryItemHolder extends ViewBinder {
    public SolidTextView root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public CountryItemHolder bindView(View view, View parent, int position) {
        // Binding is just the cast, which throws ClassCastException if the layout root is any
        // other view type.
        this.root = (SolidTextView) (view == null ? parent : view);
        return this;
    }

    @Override
    public CountryItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_country_item);
    }

    @Override
    public CountryItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public CountryItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Sets attachToRoot to true. When the two-argument overload passed a null parent, this
        // flag has no effect, because the inflater has nothing to attach to.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CountryItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
