/*
 * Wraps a single TextView used as a title row and binds it as the holder's only view. Here inflate
 * always inflates detached and adds the view to the parent itself, so bindView always receives the
 * inflated TextView and not the parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * 清理完成的头部
 */
public final class AppClearFinishTitleHolder extends BaseViewHolder {


    /**
     * The only view; getRootView returns it, and it stays null until bindView runs.
     */
    public TextView root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public AppClearFinishTitleHolder bindView(View view, View viewParent, int position) {
        root = (TextView) (view != null ? view : viewParent);
        return this;
    }

    @Override
    public AppClearFinishTitleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_clear_finish_title);
    }

    @Override
    public AppClearFinishTitleHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AppClearFinishTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public AppClearFinishTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // Passing false makes inflate return the inflated TextView rather than the parent, which
        // the cast in bindView relies on.
        View view = inflater.inflate(layoutId, viewParent, false);
        // The view is attached by hand, and only when a parent exists. The one-argument inflate
        // passes null, so its view stays detached.
        if (attach && viewParent != null) {
            viewParent.addView(view);
        }
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
