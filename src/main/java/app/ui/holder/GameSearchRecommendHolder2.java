/*
 * Exposes the parts of a game-search recommendation screen: a scrolling root, a text view for the
 * no-recommendation case and three frames for history, hot and recommend content. The inflate
 * overloads supply the default layout, a null parent and the attach flag before inflating and
 * binding in one step; bindView can also be called directly on an existing view. The fields stay
 * null until one of these has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GameSearchRecommendHolder2 extends ViewBinder
{
    public ScrollView rootView;
    public TextView recommendNoneText;
    /**
     * The three frames are bound only as containers; nothing in this class puts content into them.
     */
    public FrameLayout historyFrame;
    public FrameLayout hotFrame;
    public FrameLayout recommendFrame;

    @Override
    public View getRootView()
    {
        return this.rootView;
    }

    @Override
    public GameSearchRecommendHolder2 bindView(View view, View contentView, int index)
    {
        view = view != null ? view : contentView;
        this.rootView = ((ScrollView) view);
        this.recommendNoneText = view.findViewById(R.id.fragment_game_search_recommend_none);
        this.historyFrame = view.findViewById(R.id.fragment_game_search_history_frame);
        this.hotFrame = view.findViewById(R.id.fragment_game_search_hot_frame);
        this.recommendFrame = view.findViewById(R.id.fragment_game_search_recommend_frame);
        return this;
    }

    @Override
    public GameSearchRecommendHolder2 inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.fragment_game_search_recommend);
    }

    @Override
    public GameSearchRecommendHolder2 inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        // A null parent yields a detached root that the caller must add to a view hierarchy
        // itself.
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public GameSearchRecommendHolder2 inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public GameSearchRecommendHolder2 inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
