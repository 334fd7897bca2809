/*
 * Binds a module list item layout: the LinearLayout root plus a RoundedImageView and a name text
 * beneath it, kept in public fields for the caller to fill. Every inflate overload ends in one
 * LayoutInflater call whose result goes to bindView. bindView also serves callers that already
 * hold an inflated view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.game_module.R;
import com.dalbera.lib.widget.icon.RoundedImageView;

public final class GameDetailModuleListItemBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public RoundedImageView imageView;
    
    public TextView nameText;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public GameDetailModuleListItemBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // The holder can be bound again to another view: each call overwrites all three fields and
        // returns the same instance.
        rootView = (LinearLayout) view;
        imageView = rootView.findViewById(R.id.fragment_game_detail_module_list_item_image);
        nameText = rootView.findViewById(R.id.fragment_game_detail_module_list_item_name);
        return this;
    }
    
    @Override
    public GameDetailModuleListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_module_list_item);
    }
    
    @Override
    public GameDetailModuleListItemBinding inflate(LayoutInflater inflater, int resId) {
        // With a null parent, the root's layout attributes in the XML are not turned into layout
        // params.
        return inflate(inflater, resId, null);
    }
    
    @Override
    public GameDetailModuleListItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public GameDetailModuleListItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
