/*
 * Binds an official community item layout: a LinearLayout root with an icon ImageView and a name
 * text. The inflate overloads pass down defaults for the layout, the parent and the attach flag
 * until one LayoutInflater call runs. Its result goes to bindView, which also accepts a view that
 * is already inflated.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.user.R;

public final class OfficialCommunityItemBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public ImageView iconView;
    
    public TextView nameText;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public OfficialCommunityItemBinding bindView(View view, View viewParent, int viewType) {
        // A null view makes viewParent the bound root, so it must be the item's LinearLayout
        // itself.
        if (view == null) {
            view = viewParent;
        }
        rootView = (LinearLayout) view;
        iconView = rootView.findViewById(R.id.fragment_official_community_layout_item_icon);
        nameText = rootView.findViewById(R.id.fragment_official_community_layout_item_name);
        return this;
    }
    
    @Override
    public OfficialCommunityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_official_community_layout_item);
    }
    
    @Override
    public OfficialCommunityItemBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public OfficialCommunityItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public OfficialCommunityItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        // For example, inflate(inflater) uses the default layout, a null parent and attach true,
        // and binds the layout's own root.
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
