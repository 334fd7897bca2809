/*
 * Holds the views of one native ad list item: a LinearLayout root with a margin spacer, rank text,
 * icon, name, description, advertiser label and a download button. inflate(inflater) picks the
 * item layout, and each overload adds one default down to the four-argument one. That overload
 * inflates the layout and passes the root to bindView. bindView casts the root to LinearLayout and
 * finds all seven children by id, so the fields are usable only after that call.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.ad.applovin.R;

public final class NativeAdItemHolder extends ViewBinder {
    public LinearLayout root;
    /**
     * Kept as a plain View, so callers get no widget-specific methods without a cast.
     */
    public View marginView;
    public TextView rankView;
    /**
     * Declared as an ImageView, so the view with this id in the layout must be an ImageView or the
     * assignment in bindView throws at run time.
     */
    public ImageView iconFrame;
    public TextView nameView;
    public TextView descView;
    public TextView adCompanyView;
    public Button downButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public NativeAdItemHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (LinearLayout) rootView;
        marginView = root.findViewById(R.id.fragment_manual_native_ad_item_margin);
        rankView = root.findViewById(R.id.fragment_manual_native_ad_item_rank);
        iconFrame = root.findViewById(R.id.fragment_manual_native_ad_item_icon_frame);
        nameView = root.findViewById(R.id.fragment_manual_native_ad_item_name);
        descView = root.findViewById(R.id.fragment_manual_native_ad_item_desc);
        adCompanyView = root.findViewById(R.id.fragment_manual_native_ad_item_ad_company);
        downButton = root.findViewById(R.id.fragment_manual_native_ad_item_down_btn);
        return this;
    }

    @Override
    public NativeAdItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_manual_native_ad_item);
    }

    @Override
    public NativeAdItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public NativeAdItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public NativeAdItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
