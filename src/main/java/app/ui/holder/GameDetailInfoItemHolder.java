/*
 * Binds a detail info row made of a title text and a description text under a LinearLayout root.
 * Each inflate overload supplies a default until the last one inflates and calls bindView. Calling
 * bindView alone binds a view inflated elsewhere, such as a recycled row.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GameDetailInfoItemHolder extends ViewBinder {
    public LinearLayout root;
    public TextView title;
    public TextView desc;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameDetailInfoItemHolder bindView(View target, View fallback, int position) {
        // If target is non-null it wins over fallback. If both are null, the cast yields null and
        // the next findViewById call throws NullPointerException.
        root = (LinearLayout) (target == null ? fallback : target);
        title = root.findViewById(R.id.fragment_game_detail_info_detail_item_title);
        desc = root.findViewById(R.id.fragment_game_detail_info_detail_item_desc);
        return this;
    }

    @Override
    public GameDetailInfoItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_detail_item);
    }

    @Override
    public GameDetailInfoItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailInfoItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // The parent argument also shadows the root field inside this method, so the field is set
        // only by bindView.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GameDetailInfoItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // The same value is returned for every instance.
        return 1;
    }
}
