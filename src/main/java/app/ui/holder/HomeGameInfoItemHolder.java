/*
 * Binds a home-screen game info item: a LinearLayout root with a game icon, title, category label
 * and play button, each fetched by id in bindView. The default inflate picks the home item layout.
 * Each shorter overload delegates with one more default until the four-argument inflate hands the
 * inflated view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class HomeGameInfoItemHolder extends ViewBinder
{
    public LinearLayout root;
    public GameIconView gameIcon;
    public TextView titleText;
    public SolidTextView categoryText;
    public TextView playButton;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public HomeGameInfoItemHolder bindView (View layout, View container, int index)
    {
        // The view must be a LinearLayout. When layout is null, container is cast instead.
        root = (LinearLayout) (layout != null ? layout : container);
        gameIcon = root.findViewById(R.id.fragment_home_item_8_game_info_item_icon);
        titleText = root.findViewById(R.id.fragment_home_item_8_game_info_item_title);
        categoryText = root.findViewById(R.id.fragment_home_item_8_game_info_item_category);
        // playButton is typed as a plain TextView, so any TextView subclass under that id binds.
        playButton = root.findViewById(R.id.fragment_home_item_8_game_info_item_play_btn);
        return this;
    }

    @Override
    public HomeGameInfoItemHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_home_item_8_game_info_item);
    }

    @Override
    public HomeGameInfoItemHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeGameInfoItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeGameInfoItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        // Fixed view type of 1, independent of the bound content.
        return 1;
    }

}
