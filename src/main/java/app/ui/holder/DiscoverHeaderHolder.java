/*
 * Binds the discover page header layout: a tab layout, a button-item panel, a banner container, an
 * ad area with its card, a pager panel and an indicator. Each inflate overload ends in bindView,
 * which sets root first because every later lookup searches under it. Two of the fields are nested
 * holders built through attach on child views, and the rest are plain findViewById results. A
 * field whose id is absent from the layout stays null, since findViewById returns null in that
 * case.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.dalbera.lib.widget.custom.RectIndicator;
import com.dalbera.lib.widget.custom.scroll.NestedScrollableConstraintLayout;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

/**
 * 发现页头部
 */
public final class DiscoverHeaderHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * Tab标签
     */
    public PagerTabLayout pagerTabLayout;

    public DiscoverBtnItemHolder btnItemPanel;

    /**
     * 大banner
     */
    public FrameLayout bannerContainer;

    /**
     * 广告布局
     */
    public NestedScrollableConstraintLayout adLayout;

    /**
     * 卡片
     */
    public CardView adCard;

    public ViewPagerHolder viewPagerPanel;

    /**
     * 滑动指示器
     */
    public RectIndicator adIndicator;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DiscoverHeaderHolder bindView(View view, View parent, int position) {
        // root must be a LinearLayout; when view is null the parent is cast instead.
        this.root = (LinearLayout) (view == null ? parent : view);
        this.pagerTabLayout = root.findViewById(R.id.fragment_game_discover_header_layout_btn_content);
        // This id comes from com.dalbera.lib.R instead of the app R used for the other lookups, so
        // it must exist in that library's resource set for the lookup to resolve.
        this.btnItemPanel = new DiscoverBtnItemHolder().attach(root.findViewById(com.dalbera.lib.R.id.fragment_game_discover_header_4_btn_item));
        this.bannerContainer = root.findViewById(R.id.fragment_game_discover_header_layout_banner_content);
        this.adLayout = root.findViewById(R.id.fragment_game_discover_header_layout_ad_layout);
        this.adCard = root.findViewById(R.id.fragment_game_discover_header_layout_ad_content);
        // The pager panel is a separate holder bound to its child view, so its own fields are
        // reached through viewPagerPanel and not through this class.
        this.viewPagerPanel = new ViewPagerHolder().attach(root.findViewById(R.id.layout_viewpager2));
        this.adIndicator = root.findViewById(R.id.fragment_game_discover_header_layout_ad_indicator);

        return this;
    }

    @Override
    public DiscoverHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_header_layout);
    }

    @Override
    public DiscoverHeaderHolder inflate(LayoutInflater inflater, int layoutId) {
        // Example chain: inflate(inflater) picks the header layout, this overload adds a null
        // parent, the next adds attachToRoot true, and the result is inflater.inflate(layout,
        // null, true) passed to bindView.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DiscoverHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public DiscoverHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant view type 1, the same value for every bind.
        return 1;
    }
}
