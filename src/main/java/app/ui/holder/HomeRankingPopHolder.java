/*
 * Binds the ranking pop-up: a FrameLayout root holding a title PagerTabLayout with two
 * SolidTextView titles, plus two content PagerTabLayouts named to match those titles. bindView
 * resolves all five children from the root by id. The inflate overloads supply the ranking pop
 * layout, a null parent and attachToRoot true as defaults.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class HomeRankingPopHolder extends ViewBinder
{
    public FrameLayout root;
    public PagerTabLayout titleTab;
    public SolidTextView playmodsTitle;
    public SolidTextView googleTitle;
    public PagerTabLayout playmodsContent;
    public PagerTabLayout googleContent;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public HomeRankingPopHolder bindView (View layout, View container, int index)
    {
        // The chosen view must be a FrameLayout, otherwise the cast throws before any child is
        // looked up.
        root = (FrameLayout) (layout != null ? layout : container);
        titleTab = root.findViewById(R.id.fragment_home_ranking_pop_title);
        // The playmods and google titles and contents are separate lookups, so a missing id nulls
        // only that one field.
        playmodsTitle = root.findViewById(R.id.fragment_home_ranking_pop_title_playmods);
        googleTitle = root.findViewById(R.id.fragment_home_ranking_pop_title_google);
        playmodsContent = root.findViewById(R.id.fragment_home_ranking_pop_content_playmods);
        googleContent = root.findViewById(R.id.fragment_home_ranking_pop_content_google);
        return this;
    }

    @Override
    public HomeRankingPopHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_home_ranking_pop);
    }

    @Override
    public HomeRankingPopHolder inflate (LayoutInflater inflater, int layoutId)
    {
        // A null parent means the inflated view is attached nowhere and is returned as is, making
        // it the bound root.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeRankingPopHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeRankingPopHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
