/*
 * Wraps a single TabLayout as the whole bound view, with no children looked up. The inflate
 * overloads default to the category choice layout, a null parent and attachToRoot true, then
 * inflate and pass the result to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

public final class CategoryChoiceTabHolder extends ViewBinder
{
    public TabLayout tabs;

    @Override
    public View getRootView ()
    {
        return tabs;
    }

    @Override
    public CategoryChoiceTabHolder bindView (View layout, View container, int index)
    {
        // The root itself is the tab strip, so the bound view must be a TabLayout. The index
        // argument is not read.
        tabs = (TabLayout) (layout != null ? layout : container);
        return this;
    }

    @Override
    public CategoryChoiceTabHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_dlg_quadatia_category_choice_layout);
    }

    @Override
    public CategoryChoiceTabHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CategoryChoiceTabHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CategoryChoiceTabHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
