/*
 * Wraps a single SolidTextView as a history item, with no child lookups. The inflate overloads
 * fill in the default item layout, a null parent and flag true, then inflate and bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class SearchHistoryItemHolder extends ViewBinder {

    public SolidTextView textView;

    @Override
    public View getRootView() {
        // getRootView and textView refer to the same object.
        return textView;
    }

    @Override
    public SearchHistoryItemHolder bindView(View itemView, View parentView, int viewType) {
        // The root itself is the text view, so the layout root (or parentView when itemView is
        // null) must be a SolidTextView.
        textView = (SolidTextView) (itemView != null ? itemView : parentView);

        return this;
    }

    @Override
    public SearchHistoryItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_search_history_item);
    }

    @Override
    public SearchHistoryItemHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public SearchHistoryItemHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public SearchHistoryItemHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
