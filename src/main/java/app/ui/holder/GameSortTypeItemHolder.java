/*
 * Treats the whole inflated fragment_game_sort_type_item layout as one SolidTextView, with no
 * children to look up. The inflate chain defaults the layout, a null parent and attachToRoot true.
 * bindView then stores the cast root in itemText, which is also what getRootView returns.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

final
public class GameSortTypeItemHolder extends ViewBinder {
    
    public SolidTextView itemText;
    

    @Override
    public View getRootView() {
        return this.itemText;
    }

    @Override
    public GameSortTypeItemHolder bindView(View convertView, View rootView, int viewType) {
        // A non-null convertView is preferred, and rootView is used only when convertView is null.
        // Either one must be a SolidTextView, or the cast throws.
        this.itemText = (convertView != null ? (SolidTextView) convertView : (SolidTextView) rootView);
        return this;
    }

    @Override
    public GameSortTypeItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_sort_type_item);
    }

    @Override
    public GameSortTypeItemHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public GameSortTypeItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public GameSortTypeItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
