/*
 * Wraps one RoundedImageView that is the whole item layout, so bindView only casts the root and
 * keeps it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

/**
 * 首页头部广告页条目元素
 */

public final class HomeHeaderAdItemHolder extends ViewBinder {

    public RoundedImageView rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public HomeHeaderAdItemHolder bindView(View rootView, View parent, int viewType) {
        // When bindView is given a null rootView, the parent is cast instead, so that parent must
        // itself be a RoundedImageView.
        this.rootView = (RoundedImageView) (rootView != null ? rootView : parent);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public HomeHeaderAdItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public HomeHeaderAdItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_home_header_ad_item);
    }

    @Override
    public HomeHeaderAdItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeHeaderAdItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // With a null parent, LayoutInflater returns the inflated RoundedImageView. With a parent
        // and attach true it returns the parent, which the cast in bindView then has to accept.
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
