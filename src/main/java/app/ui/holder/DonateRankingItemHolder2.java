/*
 * Binds a ranking item with a top row holding a title, a bottom area, and three ranked entries,
 * each handled by its own DonateRankHeadHolder. bindView picks the root, looks up the plain views,
 * then creates and attaches one nested holder per entry id. The nested holders are new objects on
 * every bind, so a second bind replaces them and earlier references keep pointing at the old ones.
 * Inflation reaches bindView through the overload chain.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class DonateRankingItemHolder2 extends BaseViewHolder
{
    
    public LinearLayout rootLayout;
    
    public LinearLayout topLayout;
    
    public TextView titleText;
    
    public ConstraintLayout bottomLayout;
    
    public DonateRankHeadHolder itemOne;
    
    public DonateRankHeadHolder itemTwo;
    
    public DonateRankHeadHolder itemThree;
    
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
    public DonateRankingItemHolder2 bindView(View rootView, View parent, int position)
    {
        rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        
        topLayout = rootLayout.findViewById(R.id.fragment_home_item_donate_ranking_item_top_layout);
        titleText = rootLayout.findViewById(R.id.fragment_home_item_donate_ranking_item_title);
        bottomLayout = rootLayout.findViewById(R.id.fragment_home_item_donate_ranking_item_bottom_layout);
        
        // Each entry id must resolve under rootLayout; the attach result is cast back to
        // DonateRankHeadHolder before storing.
        itemOne = (DonateRankHeadHolder) new DonateRankHeadHolder()
                .attach(rootLayout.findViewById(R.id.fragment_home_item_donate_ranking_item_one));
        itemTwo = (DonateRankHeadHolder) new DonateRankHeadHolder()
                .attach(rootLayout.findViewById(R.id.fragment_home_item_donate_ranking_item_two));
        itemThree = (DonateRankHeadHolder) new DonateRankHeadHolder()
                .attach(rootLayout.findViewById(R.id.fragment_home_item_donate_ranking_item_three));
        
        return this;
    }
    
    @Override
    public DonateRankingItemHolder2 inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_home_item_donate_ranking_item);
    }
    
    @Override
    public DonateRankingItemHolder2 inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public DonateRankingItemHolder2 inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public DonateRankingItemHolder2 inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        // LayoutInflater.inflate returns the inflated view only when root is null or attachToRoot
        // is false; otherwise it returns root, which then becomes rootLayout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
