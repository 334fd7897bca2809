/*
 * Binds the fragment_game_topic_header_layout header: a cover image, a description and a
 * horizontal icon view. Ids come from two resource classes: the app's own R for the cover and
 * description, and com.dalbera.lib.R for layout_horizontal_10. The library layout must therefore
 * be part of this header's tree for that lookup to find anything.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class GameTopicHeaderHolder extends ViewBinder
{
    public LinearLayout rootLayout;

    public RatioColorFilterImageView cover;

    public TextView desc;

    /**
     * horizontalIcon is typed as ImageView, so whatever view carries layout_horizontal_10 in this
     * tree must be an ImageView or the cast at assignment from findViewById fails.
     */
    public ImageView horizontalIcon;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public GameTopicHeaderHolder bindView(View convertView, View parent, int position)
    {
        this.rootLayout = (LinearLayout) (convertView == null ? parent : convertView);
        this.cover = this.rootLayout.findViewById(R.id
                .fragment_game_topic_header_layout_cover);
        this.desc = this.rootLayout.findViewById(R.id.fragment_game_topic_header_layout_desc);
        this.horizontalIcon = this.rootLayout.findViewById(com.dalbera.lib.R.id.layout_horizontal_10);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public GameTopicHeaderHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_topic_header_layout);
    }

    @Override
    public GameTopicHeaderHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameTopicHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // Defaults attachToRoot to true; with the null parent from the one- and two-argument
        // overloads the flag is ignored.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameTopicHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
