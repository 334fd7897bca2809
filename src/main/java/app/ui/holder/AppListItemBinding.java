/*
 * Gives typed access to an app list row's views. The inflate overloads narrow down to the
 * four-argument one, which calls LayoutInflater and passes the result to bindView. bindView casts
 * the root to LinearLayout and looks up the icon, name, version and check views beneath it. Fields
 * stay null until bindView runs, and an id absent from the layout leaves its field null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.RoundedImageView;
import com.dalbera.lib.widget.text.MarqueeTextView;

public final class AppListItemBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public RoundedImageView iconImage;
    
    public MarqueeTextView nameText;
    
    public TextView versionText;
    
    public ImageView checkIcon;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public AppListItemBinding bindView(View view, View viewParent, int viewType) {
        // With no view, viewParent is bound instead, so it must itself be a LinearLayout or the
        // cast throws.
        if (view == null) {
            view = viewParent;
        }
        rootView = (LinearLayout) view;
        iconImage = rootView.findViewById(R.id.fragment_app_list_item_icon);
        nameText = rootView.findViewById(R.id.fragment_app_list_item_name);
        versionText = rootView.findViewById(R.id.fragment_app_list_item_version);
        checkIcon = rootView.findViewById(R.id.fragment_app_list_item_check);
        return this;
    }
    
    @Override
    public AppListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_list_item);
    }
    
    @Override
    public AppListItemBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public AppListItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public AppListItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        // With a non-null viewGroup and attachToRoot true, LayoutInflater returns viewGroup rather
        // than the inflated root, and that is what bindView receives.
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
