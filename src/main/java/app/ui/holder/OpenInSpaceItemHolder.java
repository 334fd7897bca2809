/*
 * Binds one tool entry made of an icon and a name label under a LinearLayout. bindView casts the
 * root and looks up both children from it, and every inflate overload ends by inflating the entry
 * layout and calling bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * 功能 : 在空间中打开的工具item
 */
public final class OpenInSpaceItemHolder extends BaseViewHolder {
    
    public ImageView iconView;
    public TextView nameText;
    
    public LinearLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public OpenInSpaceItemHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        rootLayout = (LinearLayout) realRoot;
        // Searching from rootLayout is the same as searching from realRoot, since after the cast
        // both refer to the same object.
        this.iconView = rootLayout.findViewById(R.id.dlg_open_in_space_tools_item_icon);
        this.nameText = rootLayout.findViewById(R.id.dlg_open_in_space_tools_item_name);
        return this;
    }
    
    @Override
    public OpenInSpaceItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_open_in_space_tools_item);
    }
    
    @Override
    public OpenInSpaceItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public OpenInSpaceItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Supplying a parent here attaches the entry to it and makes that parent the root passed
        // to bindView.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public OpenInSpaceItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
