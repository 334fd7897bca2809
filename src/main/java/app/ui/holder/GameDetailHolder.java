/*
 * Binds the game detail screen by looking up its views under a coordinator root and wrapping four
 * sub-areas (header, divider line, view pager and pager icons) in their own holder or binder
 * objects. bindView does all lookups in one pass; the inflate overloads only supply defaults and
 * then delegate. The public fields are the only shared state, are null until bindView has run, and
 * each nested holder is created afresh on every bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalbera.android.widget.game.detail.GameDetailAppBarContentLayout;
import com.dalbera.android.widget.game.detail.GameDetailAppbarLayout;
import com.dalbera.android.widget.game.detail.GameDetailCoordinatorLayout;
import com.dalbera.android.widget.icon.VideoIconView;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.video.widget.VideoFrameLayout;

import net.pro.playmods.R;

public final class GameDetailHolder extends BaseViewHolder
{
    
    public GameDetailCoordinatorLayout coordinatorLayout;
    
    public GameDetailAppbarLayout appBarLayout;
    
    public GameDetailAppBarContentLayout appBarContent;
    
    public VideoIconView coverView;
    
    public GameDetailHeaderHolder header;
    
    public LinearLayout contentLayout;
    
    public HorizontalScrollView tabScroll;
    
    public LineHolder dividerLine;
    
    public ViewPagerHolder2 viewPager;
    
    public FrameLayout bottomContainer;
    
    public RatioColorFilterImageView commentButton;
    
    public VideoFrameLayout videoFrame;
    
    public GameDetailIconsBinder pagerIcons;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return coordinatorLayout;
    }
    
    @Override
    public GameDetailHolder bindView(View rootView, View parent, int position)
    {
        // The root must be a GameDetailCoordinatorLayout; when rootView is null the parent is cast
        // instead, so a null rootView with a parent of another type fails here.
        coordinatorLayout = (GameDetailCoordinatorLayout) (rootView != null ? rootView : parent);
        
        appBarLayout = coordinatorLayout.findViewById(R.id.fragment_game_detail_appbar);
        appBarContent = coordinatorLayout.findViewById(R.id.fragment_game_detail_appbar_content);
        coverView = coordinatorLayout.findViewById(R.id.fragment_game_detail_cover);
        // Nested holders are attached to whatever findViewById returns, so a missing id hands null
        // to attach.
        header = new GameDetailHeaderHolder().attach(coordinatorLayout.findViewById(R.id.fragment_game_detail_header));
        contentLayout = coordinatorLayout.findViewById(R.id.fragment_game_detail_content);
        // The tab_pager id must resolve to a HorizontalScrollView, which the assignment casts
        // implicitly; a different view type under this id throws ClassCastException.
        tabScroll = coordinatorLayout.findViewById(R.id.fragment_game_detail_tab_pager);
        // The layout_line and pager icon ids come from com.dalbera.lib.R, not the app R, so they
        // must exist under that resource package.
        dividerLine = new LineHolder().attach(coordinatorLayout.findViewById(com.dalbera.lib.R.id.layout_line));
        viewPager = (ViewPagerHolder2) (new ViewPagerHolder2().attach(coordinatorLayout.findViewById(R.id.layout_viewpager)));
        bottomContainer = coordinatorLayout.findViewById(R.id.fragment_game_detail_bottom);
        commentButton = coordinatorLayout.findViewById(R.id.fragment_game_detail_comment_btn);
        videoFrame = coordinatorLayout.findViewById(R.id.fragment_game_detail_video_frame);
        pagerIcons = new GameDetailIconsBinder().attach(coordinatorLayout.findViewById(com.dalbera.lib.R.id.fragment_game_detail_pager_icons));
        return this;
    }
    
    @Override
    public GameDetailHolder inflate(LayoutInflater inflater)
    {
        // The one-argument overload is the usual entry: default layout, no parent, and
        // attachToRoot true, which LayoutInflater ignores when the parent is null.
        return inflate(inflater, R.layout.fragment_game_detail);
    }
    
    @Override
    public GameDetailHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public GameDetailHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public GameDetailHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        // With root non-null and attachToRoot true, inflate returns root, so bindView binds
        // against root instead of the freshly inflated view.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
