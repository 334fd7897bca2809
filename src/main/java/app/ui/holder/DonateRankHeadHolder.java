/*
 * Binds the donate-ranking head item layout: a background image, a nested ranking holder, a name
 * and a donate-count text. Each inflate overload ends in bindView, which takes the inflated view,
 * or the parent when the view is null, as a FrameLayout root and resolves the children from it by
 * id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * 捐赠排行头部item
 */
public final class DonateRankHeadHolder extends BaseViewHolder {

    public FrameLayout root;

    /**
     * 背景
     */
    public ImageView headBgView;

    public DonateRankingHeadHolder rankingLayout;

    /**
     * 名字
     */
    public TextView nameView;

    /**
     * 捐赠数量
     */
    public TextView donateNumView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DonateRankHeadHolder bindView(View view, View parent, int position) {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        this.root = (FrameLayout) (view == null ? parent : view);
        this.headBgView = root.findViewById(R.id.layout_donate_ranking_head_item_head_bg);
        // The ranking area is bound by its own DonateRankingHeadHolder via attach, so its inner
        // views are reached through rankingLayout.
        this.rankingLayout = new DonateRankingHeadHolder().attach(root.findViewById(R.id.layout_donate_ranking_head_layout));
        this.nameView = root.findViewById(R.id.layout_donate_ranking_head_item_name);
        this.donateNumView = root.findViewById(R.id.layout_donate_ranking_head_item_donate_num);

        return this;
    }

    @Override
    public DonateRankHeadHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_donate_ranking_head_item);
    }

    @Override
    public DonateRankHeadHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DonateRankHeadHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot defaults to true; with a real parent LayoutInflater then returns that
        // parent, which bindView takes as root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public DonateRankHeadHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 for every instance.
        return 1;
    }
}
