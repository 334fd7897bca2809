/*
 * Collects the views of the home screen layout under a FrameLayout root. These are a search bar
 * with its text, download icon and count, and settings icon; a description block with side icons,
 * gradient text and a bottom image; and a tools area. There are also a become-member block with
 * its price text, a how-to-use row, a fold icon and an inner frame. bindView finds each by id in
 * one pass, and the inflate overloads lead there through a single LayoutInflater call. One tools
 * item is wrapped in a HomeVsToolsItemHolder instead of being kept as a bare view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.android.widget.text.LeftToRightGradientTextView;
import com.dalbera.lib.widget.custom.CustomWeightLayout;
import com.dalbera.lib.widget.icon.RatioImageView;

import net.pro.playmods.R;

public final class HomeVsBinding extends ViewBinder {
    
    public FrameLayout rootView;
    
    public ConstraintLayout searchLayout;
    
    public TextView searchText;
    
    public ImageView downloadIcon;
    
    public TextView downloadCount;
    
    public ImageView settingsIcon;
    
    public ConstraintLayout descLayout;
    
    public ImageView descLeftIcon;
    
    public LeftToRightGradientTextView descText;
    
    public ImageView descRightIcon;
    
    public RatioImageView descBottomImage;
    
    public CustomWeightLayout toolsContent;
    
    /**
     * Unlike the other fields, this is a holder object, rebuilt on every bindView call.
     */
    public HomeVsToolsItemHolder toolsItem;
    
    public ConstraintLayout becomeMemberLayout;
    
    public TextView becomeMemberText;
    
    public TextView minPriceText;
    
    public LinearLayout howToUseLayout;
    
    public ImageView howToUseIcon;
    
    public TextView howToUseText;
    
    public ImageView foldIcon;
    
    public FrameLayout frameLayout;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public HomeVsBinding bindView(View view, View viewParent, int viewType) {
        // With no view, the parent is bound in its place and must then be the FrameLayout root.
        if (view == null) {
            view = viewParent;
        }
        // Every lookup below searches from this root, so a view outside it, such as a sibling in
        // the parent, is never found.
        rootView = (FrameLayout) view;
        searchLayout = rootView.findViewById(R.id.fragment_home_vs_search);
        searchText = rootView.findViewById(R.id.fragment_home_vs_search_text);
        downloadIcon = rootView.findViewById(R.id.fragment_home_vs_search_download);
        downloadCount = rootView.findViewById(R.id.fragment_home_vs_search_download_count);
        settingsIcon = rootView.findViewById(R.id.fragment_home_vs_search_settings);
        descLayout = rootView.findViewById(R.id.fragment_home_vs_desc_parent);
        descLeftIcon = rootView.findViewById(R.id.fragment_home_vs_desc_left_icon);
        descText = rootView.findViewById(R.id.fragment_home_vs_desc);
        descRightIcon = rootView.findViewById(R.id.fragment_home_vs_desc_right_icon);
        descBottomImage = rootView.findViewById(R.id.fragment_home_vs_desc_bottom);
        toolsContent = rootView.findViewById(R.id.fragment_home_vs_tools_content);
        // A fresh holder is created and given the found view; if the layout lacks that id, attach
        // receives null.
        toolsItem = new HomeVsToolsItemHolder().attach(rootView.findViewById(R.id.fragment_home_vs_tools_item));
        becomeMemberLayout = rootView.findViewById(R.id.fragment_home_vs_become_member_parent);
        becomeMemberText = rootView.findViewById(R.id.fragment_home_vs_become_member);
        minPriceText = rootView.findViewById(R.id.fragment_home_vs_min_price);
        howToUseLayout = rootView.findViewById(R.id.fragment_home_vs_how_to_use);
        howToUseIcon = rootView.findViewById(R.id.fragment_home_vs_how_to_use_icon);
        howToUseText = rootView.findViewById(R.id.fragment_home_vs_how_to_use_text);
        foldIcon = rootView.findViewById(R.id.fragment_home_vs_fold);
        frameLayout = rootView.findViewById(R.id.fragment_home_vs_frame);
        return this;
    }
    
    @Override
    public HomeVsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_vs);
    }
    
    @Override
    public HomeVsBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public HomeVsBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        // Defaults attachToRoot to true, so a non-null viewGroup gets the layout added and is
        // itself what inflate returns and bindView casts.
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public HomeVsBinding inflate(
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
        // Fixed at 1; the viewType argument that bindView receives from inflate is 0 and is not
        // read.
        return 1;
    }
}
