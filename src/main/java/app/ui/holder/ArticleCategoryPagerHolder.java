/*
 * Binds a category page made of two sort buttons, a category icon and a view pager, the pager
 * being wrapped in its own ViewPagerHolder2. Callers reach everything through the public fields
 * after inflate or bindView; before that each field, and getRootView, return null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.article.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class ArticleCategoryPagerHolder extends BaseViewHolder
{
    
    public LinearLayout rootLayout;
    
    public SolidTextView latestButton;
    
    public SolidTextView popularButton;
    
    public ImageView categoryIcon;
    
    public ViewPagerHolder2 viewPager;
    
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
    public ArticleCategoryPagerHolder bindView(View rootView, View parent, int position)
    {
        rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        
        latestButton = rootLayout.findViewById(R.id.fragment_article_category_pager_layout_latest);
        popularButton = rootLayout.findViewById(R.id.fragment_article_category_pager_layout_popular);
        categoryIcon = rootLayout.findViewById(R.id.fragment_article_category_pager_layout_category);
        
        // The pager is found by the shared layout_viewpager id, so the layout must contain that id
        // under rootLayout; the nested holder is attached to whatever findViewById returns.
        viewPager = (ViewPagerHolder2) (new ViewPagerHolder2().attach(rootLayout.findViewById(R.id.layout_viewpager)));
        return this;
    }
    
    @Override
    public ArticleCategoryPagerHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_article_category_pager_layout);
    }
    
    @Override
    public ArticleCategoryPagerHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public ArticleCategoryPagerHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        // When root is non-null, attachToRoot true makes LayoutInflater return root itself, not
        // the inflated view, so bindView casts and searches root, which must then be a
        // LinearLayout.
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public ArticleCategoryPagerHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
