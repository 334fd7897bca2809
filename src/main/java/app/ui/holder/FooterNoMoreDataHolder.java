/*
 * Binds a list footer made of a ConstraintLayout root and one text view found by id. Each inflate
 * overload supplies one more default (footer layout, null parent, attachToRoot true) until the
 * four-argument form inflates and calls bindView, which fills both fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.R;

public final class FooterNoMoreDataHolder extends ViewBinder {
    public ConstraintLayout root;
    public AppCompatTextView content;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public FooterNoMoreDataHolder bindView(View rootView, View parent, int viewType) {
        // The root is rootView, or parent when rootView is null, and must be a ConstraintLayout.
        this.root = (ConstraintLayout) (rootView == null ? parent : rootView);
        // findViewById returns null if the bound layout has no view with this id, leaving content
        // null.
        this.content = this.root.findViewById(R.id.footer_no_more_data_content);
        return this;
    }

    @Override
    public FooterNoMoreDataHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.footer_no_more_data);
    }

    @Override
    public FooterNoMoreDataHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FooterNoMoreDataHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FooterNoMoreDataHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
