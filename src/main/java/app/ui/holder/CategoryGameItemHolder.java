/*
 * Holds the icon and marquee name views of one inflated item layout so callers can fill them
 * without repeated lookups. inflate(inflater) uses the default layout, the shorter overloads add a
 * null parent and attachToRoot true, and the four-argument form inflates and hands the result to
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.MarqueeTextView;

import net.pro.playmods.R;

public final class CategoryGameItemHolder extends ViewBinder {
    public LinearLayout rootView;
    public ImageView icon;
    public MarqueeTextView nameText;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public CategoryGameItemHolder bindView(android.view.View view, android.view.View parent, int position) {
        // The cast requires the chosen root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        rootView = (LinearLayout) (view!=null ? view:parent);
        icon = rootView.findViewById(R.id.fragment_category_info_game_item_icon);
        // findViewById returns null when the id is absent from this subtree, so nameText is null
        // for a layout that lacks it.
        nameText = rootView.findViewById(R.id.fragment_category_info_game_item_name);
        return this;
    }

    @Override
    public CategoryGameItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.fragment_category_info_game_item);
    }

    @Override
    public CategoryGameItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public CategoryGameItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public CategoryGameItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
