/*
 * Binds a scrollable goods detail dialog with a picture and name, description, location, building
 * and provider texts, plus a content layout. The ScrollView is the root and getRootView returns
 * it, so callers that show the root get the scroll container, not the inner LinearLayout. Every
 * inflate overload ends in bindView, which fills all public fields in one pass.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class GoodsDetailDialogHolder2 extends BaseViewHolder
{
    
    public ScrollView scrollView;
    
    public LinearLayout contentLayout;
    
    public ImageView picView;
    
    public TextView nameText;
    
    public TextView descText;
    
    public TextView locationText;
    
    public TextView buildingText;
    
    public TextView providerText;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return scrollView;
    }
    
    @Override
    public GoodsDetailDialogHolder2 bindView(View view, View parent, int position)
    {
        // The root must be a ScrollView; the parent is cast instead when view is null.
        scrollView = (ScrollView) (view != null ? view : parent);
        
        // Each lookup starts at the ScrollView and searches all descendants, so the ids need not
        // be direct children.
        contentLayout = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_content);
        picView = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_pic);
        nameText = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_name);
        descText = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_desc);
        locationText = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_location);
        buildingText = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_building);
        providerText = scrollView.findViewById(R.id.tk_velrovan_dlg_goods_detail_provider);
        
        return this;
    }
    
    @Override
    public GoodsDetailDialogHolder2 inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_velrovan_dlg_goods_detail);
    }
    
    @Override
    public GoodsDetailDialogHolder2 inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public GoodsDetailDialogHolder2 inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        // A non-null root with attachToRoot true makes LayoutInflater return root, which must then
        // be a ScrollView.
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public GoodsDetailDialogHolder2 inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        // position is passed as 0 and is not read by bindView.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
