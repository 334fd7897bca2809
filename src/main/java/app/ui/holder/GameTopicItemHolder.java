/*
 * Binds a topic card: a rounded cover image, a description with an arrow icon, a total text, three
 * game icons and a like count text. bindView looks each view up once under the ConstraintLayout
 * root and stores it in a public field; callers fill them in afterwards. The three game icons are
 * fixed fields rather than a list, so the holder exposes exactly three icon slots.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

public final class GameTopicItemHolder extends BaseViewHolder
{
    
    public ConstraintLayout rootLayout;
    
    public RoundedImageView coverImage;
    
    public TextView descText;
    
    public ImageView arrowIcon;
    
    public TextView totalText;
    
    public RoundedImageView gameIcon1;
    
    public RoundedImageView gameIcon2;
    
    public RoundedImageView gameIcon3;
    
    public TextView likeCountText;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return rootLayout;
    }
    
    @Override
    public GameTopicItemHolder bindView(View rootView, View parent, int position)
    {
        // rootView wins over parent; only when it is null does the parent become the root, and
        // either must be a ConstraintLayout.
        rootLayout = (ConstraintLayout) (rootView != null ? rootView : parent);
        
        coverImage = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_cover);
        descText = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_desc);
        arrowIcon = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_arrow);
        totalText = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_total);
        
        // The three icons are bound in order 1, 2, 3 from separate ids; a missing id leaves that
        // slot null without affecting the others.
        gameIcon1 = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_game_icon_1);
        gameIcon2 = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_game_icon_2);
        gameIcon3 = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_game_icon_3);
        
        likeCountText = rootLayout.findViewById(R.id.fragment_game_topic_item_layout_like_count);
        return this;
    }
    
    @Override
    public GameTopicItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_topic_item_layout);
    }
    
    @Override
    public GameTopicItemHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public GameTopicItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        // attachToRoot defaults to true, so with a non-null root LayoutInflater returns root and
        // bindView works on root.
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public GameTopicItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
