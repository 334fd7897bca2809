/*
 * Keeps the title, price and save-info texts of one item layout whose root is a FrameLayout, so
 * callers can set them directly. inflate(inflater) uses the default layout, the middle overloads
 * add a null parent and attachToRoot true, and the last one inflates and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.plugin.lib.pay.R;

public final class GooglePayItemHolder extends ViewBinder {
    public FrameLayout rootView;
    public TextView titleText;
    public TextView priceText;
    public TextView saveInfoText;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public GooglePayItemHolder bindView(android.view.View view, android.view.View parent, int position) {
        // A null view makes parent the root; it must still be a FrameLayout or the cast throws.
        rootView = (FrameLayout) (view!=null ? view:parent);
        titleText = rootView.findViewById(R.id.fragment_google_pay_layout_item_title);
        priceText = rootView.findViewById(R.id.fragment_google_pay_layout_item_price);
        // A lookup for an id the layout lacks yields null rather than throwing, so a missing view
        // only shows up when the field is used.
        saveInfoText = rootView.findViewById(R.id.fragment_google_pay_layout_item_save_info);
        return this;
    }

    @Override
    public GooglePayItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.fragment_google_pay_layout_item);
    }

    @Override
    public GooglePayItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public GooglePayItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public GooglePayItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
