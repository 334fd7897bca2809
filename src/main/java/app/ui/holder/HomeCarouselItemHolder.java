/*
 * Binds one carousel card from the home screen, rooted in a HomeAdFrameLayout, to fields for its
 * rounded cover image, an info row, a game icon and a name label. The four inflate overloads
 * narrow to one that inflates and then binds. bindView itself takes either a recycled convertView
 * or, if that is null, the parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.game.home.HomeAdFrameLayout;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

public final class HomeCarouselItemHolder extends ViewBinder
{
    public HomeAdFrameLayout rootView;
    public RoundedImageView coverImage;
    public LinearLayout infoLayout;
    public GameIconView icon;
    public TextView nameText;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public HomeCarouselItemHolder bindView(View convertView, View parent, int index)
    {
        // Reusing convertView when present lets an already inflated item be rebound without
        // inflation; each rebind overwrites all five fields.
        convertView = convertView != null ? convertView : parent;
        this.rootView = (HomeAdFrameLayout) convertView;
        this.coverImage = convertView.findViewById(R.id.fragment_home_item_card_image_carousel_item_cover);
        this.infoLayout = convertView.findViewById(R.id.fragment_home_item_card_image_carousel_item_info_layout);
        this.icon = convertView.findViewById(R.id.fragment_home_item_card_image_carousel_item_icon);
        this.nameText = convertView.findViewById(R.id.fragment_home_item_card_image_carousel_item_name);
        return this;
    }

    @Override
    public HomeCarouselItemHolder inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.fragment_home_item_card_image_carousel_item);
    }

    @Override
    public HomeCarouselItemHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public HomeCarouselItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot defaults to true, so with a non-null parent the inflater adds the item to
        // parent and returns parent, which bindView then casts as the HomeAdFrameLayout root.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeCarouselItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View v = inflater.inflate(layoutId, parent, attachToRoot);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
