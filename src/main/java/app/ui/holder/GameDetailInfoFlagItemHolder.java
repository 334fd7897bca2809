/*
 * Binds a flag item whose entire layout is one TextView, kept in text and returned as the root
 * view. The inflate overloads add the flag-item layout, a null parent and attachToRoot true, and
 * pass the inflated view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GameDetailInfoFlagItemHolder extends ViewBinder
{
    public TextView text;

    @Override
    public View getRootView() {
        return text;
    }

    @Override
    public GameDetailInfoFlagItemHolder bindView(View rootView, View parent, int viewType) {
        // rootView, or parent when it is null, is cast directly; any TextView subclass passes,
        // anything else throws ClassCastException.
        this.text = (TextView) (rootView == null ? parent : rootView);
        return this;
    }

    @Override
    public GameDetailInfoFlagItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_flag_item);
    }

    @Override
    public GameDetailInfoFlagItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailInfoFlagItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDetailInfoFlagItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
