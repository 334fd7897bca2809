/*
 * Binds a layout whose LinearLayout root contains a pull-to-refresh recycler area, wrapped in a
 * RecyclePullHolder through attach. The inflate overloads add a default layout, a null parent and
 * attachToRoot true, then call bindView at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.article.R;

public final class UserArticleHolder extends ViewBinder {
    public LinearLayout rootView;
    public RecyclePullHolder recyclerHelper;

    @Override
    public UserArticleHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // If view was null, the parent is cast instead, and it too must be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootView = linearLayout;
        // A new RecyclePullHolder is made on every bind, so the previous recyclerHelper is
        // replaced.
        this.recyclerHelper = new RecyclePullHolder().attach(linearLayout.findViewById(R.id.layout_recycleview_pull));
        return this;
    }

    @Override
    public UserArticleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_user_article_layout);
    }

    @Override
    public UserArticleHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public UserArticleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * A parent with attachToRoot true makes the inflater return that parent, which is then bound.
     */
    @Override
    public UserArticleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
