/*
 * Binds a user info row whose FrameLayout root contains a name text and a description text.
 * Creation goes through the inflate overloads to LayoutInflater.inflate and then bindView.
 * bindView alone can bind a view inflated elsewhere.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.plugin.user.R;

public final class UserInfoItemBinding extends ViewBinder {
    
    public FrameLayout rootView;
    
    public TextView nameText;
    
    public TextView descText;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public UserInfoItemBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // The root is cast to FrameLayout, so a layout with another root type throws here.
        rootView = (FrameLayout) view;
        nameText = rootView.findViewById(R.id.fragment_user_info_item_name_txt);
        // A missing id leaves its field null rather than failing, so callers see the gap only when
        // they use it.
        descText = rootView.findViewById(R.id.fragment_user_info_item_name_desc);
        return this;
    }
    
    @Override
    public UserInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_user_info_item);
    }
    
    @Override
    public UserInfoItemBinding inflate(LayoutInflater inflater, int resId) {
        // A null parent returns the layout's own root, whatever attachToRoot says.
        return inflate(inflater, resId, null);
    }
    
    @Override
    public UserInfoItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public UserInfoItemBinding inflate(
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
