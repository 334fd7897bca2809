/*
 * Wraps a popup category layout whose LinearLayout root holds a single content container, found by
 * id in bindView. inflate(inflater) picks the default layout, and the other overloads add a null
 * root and attachNow true before the last one inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.article.R;

public final class ArticleCategoryHolder extends ViewBinder {

    public LinearLayout layout;
    public LinearLayout categoryContent;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public ArticleCategoryHolder bindView(View root, View parent, int viewType) {
        layout = (LinearLayout) (root != null ? root : parent);
        // Null when the bound tree lacks this id, since findViewById searches only the layout's
        // own subtree.
        categoryContent = layout.findViewById(R.id.pop_article_category_content);
        return this;
    }

    @Override
    public ArticleCategoryHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.pop_article_category);
    }

    @Override
    public ArticleCategoryHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArticleCategoryHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public ArticleCategoryHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
