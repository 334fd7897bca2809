/*
 * Binds a LinearLayout tree with a rounded cover image and a nested horizontal download holder
 * into public fields. Each inflate overload supplies one default and delegates, ending with
 * inflation and a call to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

public final class HomeRecommendItemBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public RoundedImageView cover;

    public DownloadHorizontalItemHolder downloadList;


    @Override
    public HomeRecommendItemBinding bindView(View contentView, View root, int viewType) {
        // A view that is not a LinearLayout raises ClassCastException here, before either child is
        // looked up.
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.cover = getRootView().findViewById(R.id.fragment_home_item_card_recommend_item_cover);
        // The nested holder is built on each bind and attached to the child with id
        // layout_download_horizontal_item, found by searching from root.
        this.downloadList = new DownloadHorizontalItemHolder().attach(getRootView().findViewById(R.id.layout_download_horizontal_item));
        return this;
    }

    @Override
    public HomeRecommendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_card_recommend_item);
    }

    @Override
    public HomeRecommendItemBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public HomeRecommendItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public HomeRecommendItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
