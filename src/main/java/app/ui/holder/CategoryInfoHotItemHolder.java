/*
 * Binds a one-view layout whose root is a SolidTextView, kept in text and also returned as the
 * root view. The inflate overloads default to the hot-item layout, a null parent and attachToRoot
 * true, then pass the inflated view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class CategoryInfoHotItemHolder extends ViewBinder
{
    public SolidTextView text;

    @Override
    public View getRootView() {
        return text;
    }

    @Override
    public CategoryInfoHotItemHolder bindView(View rootView, View parent, int viewType) {
        // The whole item is this single view, so rootView, or parent when rootView is null, must
        // itself be a SolidTextView.
        this.text = (SolidTextView) (rootView == null ? parent : rootView);
        return this;
    }

    @Override
    public CategoryInfoHotItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_category_info_hot_item);
    }

    @Override
    public CategoryInfoHotItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CategoryInfoHotItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CategoryInfoHotItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
