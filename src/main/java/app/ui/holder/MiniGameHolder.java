/*
 * Binds a screen rooted in a CustomCoordinatorLayout. The screen holds a "no play" frame and a
 * "play" layout, plus two RecycleViewBinding helpers, a horizontal scroll and a ViewPagerHolder.
 * Inflate overloads end in one that inflates and calls bindView. bindView looks up the plain views
 * and creates a fresh helper for each list and for the pager, attaching each to the child found by
 * id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.custom.CustomCoordinatorLayout;

import net.pro.playmods.R;

public final class MiniGameHolder extends ViewBinder {

    public CustomCoordinatorLayout rootLayout;
    public FrameLayout noPlayLayout;
    public LinearLayout playLayout;
    public RecycleViewBinding recentlyHelper;
    public LinearLayout topGameLayout;
    public RecycleViewBinding topGameHelper;
    public HorizontalScrollView scrollView;
    public ViewPagerHolder viewPagerHelper;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public MiniGameHolder bindView(View itemView, View parentView, int viewType) {
        // Uses itemView, or parentView if itemView is null; the view must be a
        // CustomCoordinatorLayout.
        rootLayout = (CustomCoordinatorLayout) (itemView != null ? itemView : parentView);

        noPlayLayout = rootLayout.findViewById(R.id.fragment_mini_game_layout_no_play_layout);
        playLayout = rootLayout.findViewById(R.id.fragment_mini_game_layout_play_layout);
        // One RecycleViewBinding is made per list id, so the recently list and the top-game list
        // never share a helper.
        recentlyHelper = (RecycleViewBinding) new RecycleViewBinding()
                .attach(rootLayout.findViewById(R.id.layout_recycleview_recently));
        topGameLayout = rootLayout.findViewById(R.id.fragment_mini_game_layout_top_game_layout);
        topGameHelper = (RecycleViewBinding) new RecycleViewBinding()
                .attach(rootLayout.findViewById(R.id.layout_recycleview_top_game));
        scrollView = rootLayout.findViewById(R.id.fragment_mini_viewpager_has_title_scroll);
        // Like the list helpers, the pager helper is replaced on every bindView call.
        viewPagerHelper = (ViewPagerHolder) new ViewPagerHolder()
                .attach(rootLayout.findViewById(R.id.layout_viewpager2));

        return this;
    }

    @Override
    public MiniGameHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_mini_game_layout);
    }

    @Override
    public MiniGameHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public MiniGameHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public MiniGameHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // With the default null parent, the inflated root comes back unattached and becomes
        // itemView.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
