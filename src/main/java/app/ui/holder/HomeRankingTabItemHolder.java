/*
 * Wraps a ranking tab label whose whole layout is a single TextView, so the label is both the
 * holder's only field and its root view. The inflate overloads default to the tab item layout with
 * no parent. The four-argument form inflates and binds in one step.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

public final class HomeRankingTabItemHolder extends BaseViewHolder {
    public TextView label;

    @Override
    public View getRootView() {
        return label;
    }

    @Override
    public HomeRankingTabItemHolder bindView(View view, View viewParent, int position) {
        // No child lookups happen here; the received view is cast straight to TextView. With a
        // parent and attach true, that view is the parent returned by LayoutInflater.
        label = (TextView) (view != null ? view : viewParent);

        return this;
    }

    @Override
    public HomeRankingTabItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_ranking_tab_item);
    }

    @Override
    public HomeRankingTabItemHolder inflate(LayoutInflater inflater, int layoutId) {
        // A null parent makes attach true have no effect, so the label comes back detached for the
        // caller to add.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeRankingTabItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public HomeRankingTabItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
