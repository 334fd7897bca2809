/*
 * Binds a hot-keyword item whose layout is a single SolidTextView; bindView just casts it and
 * getRootView returns it. The inflate overloads default to the hot-keyword item layout with no
 * parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class SearchHotKeywordHolder extends ViewBinder {
    public SolidTextView text;

    @Override
    public View getRootView() {
        return text;
    }

    @Override
    public SearchHotKeywordHolder bindView(View view, View defParent, int position) {
        // The bound view, or defParent when view is null, must itself be a SolidTextView, since no
        // children are looked up.
        this.text = (SolidTextView) (view != null ? view : defParent);

        return this;
    }

    @Override
    public SearchHotKeywordHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.layout_search_hot_keyword_item);
    }

    @Override
    public SearchHotKeywordHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public SearchHotKeywordHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public SearchHotKeywordHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
