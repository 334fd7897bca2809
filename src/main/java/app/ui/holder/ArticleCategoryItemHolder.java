/*
 * Holds a single category label whose inflated root view is itself the SolidTextView, so no child
 * lookups are done. Inflation goes through the overload chain to LayoutInflater and then to
 * bindView, which stores the view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.article.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class ArticleCategoryItemHolder extends BaseViewHolder
{
    
    public SolidTextView categoryText;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return categoryText;
    }
    
    @Override
    public ArticleCategoryItemHolder bindView(View view, View parent, int position)
    {
        // The whole view is cast, so the layout's root element must be a SolidTextView; the
        // position argument is ignored.
        categoryText = (SolidTextView) (view != null ? view : parent);
        return this;
    }
    
    @Override
    public ArticleCategoryItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.pop_article_category_item);
    }
    
    @Override
    public ArticleCategoryItemHolder inflate(LayoutInflater inflater, int resource)
    {
        // With a null root, LayoutInflater ignores attachToRoot and returns the newly inflated
        // view, which is what bindView then casts.
        return inflate(inflater, resource, null);
    }
    
    @Override
    public ArticleCategoryItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public ArticleCategoryItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
