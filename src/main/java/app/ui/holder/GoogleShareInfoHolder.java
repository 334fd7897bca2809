/*
 * Binds a share info layout with a frame root, a bottom row, a share text and a logo text.
 * inflate(inflater) supplies the default layout, the middle overloads default root to null and
 * attachToRoot to true, and the last one inflates and calls bindView, which fills the fields that
 * getRootView and callers read.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GoogleShareInfoHolder extends BaseViewHolder
{
    
    public FrameLayout rootView;
    
    public LinearLayout bottomLayout;
    
    public TextView shareText;
    
    public TextView logoText;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return rootView;
    }
    
    @Override
    public GoogleShareInfoHolder bindView(View view, View parent, int position)
    {
        // Field name shadows nothing here. The view must be a FrameLayout, or the cast throws.
        // Parent is used when view is null.
        rootView = (FrameLayout) (view != null ? view : parent);
        
        // These three lookups run against rootView after it is set, so they must follow the cast;
        // an id absent from the tree yields a null field.
        bottomLayout = rootView.findViewById(R.id.dlg_share_google_info2_bottom);
        shareText = rootView.findViewById(R.id.dlg_share_google_info2_text);
        logoText = rootView.findViewById(R.id.dlg_share_google_info2_logo);
        
        return this;
    }
    
    @Override
    public GoogleShareInfoHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_share_google_info2);
    }
    
    @Override
    public GoogleShareInfoHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public GoogleShareInfoHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public GoogleShareInfoHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        // A non-null root here is returned by LayoutInflater in place of the inflated view, so it
        // becomes rootView.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
