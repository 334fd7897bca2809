/*
 * Binds fragment_manual_native_ad_home, a LinearLayout root containing a CustomFrameLayout content
 * area and an ad item section. The ad item section is bound through its own NativeAdItemHolder.
 * The inflate overloads reduce to one call that inflates and hands the view to bindView, which
 * fills all three fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.ad.applovin.R;
import com.dalbera.lib.widget.custom.CustomFrameLayout;

public final class ManualNativeAdHolder extends ViewBinder
{
    public LinearLayout root;
    public CustomFrameLayout contentView;
    public NativeAdItemHolder itemHolder;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public ManualNativeAdHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (LinearLayout) v;
        CustomFrameLayout tempView0 = root.findViewById(R.id.fragment_manual_native_ad_home_content);
        contentView = tempView0;
        View tempView1 = root.findViewById(R.id.fragment_manual_native_ad_item);
        // NativeAdItemHolder resolves its own children only inside fragment_manual_native_ad_item,
        // not across the whole root.
        itemHolder = new NativeAdItemHolder().attach(tempView1);
        return this;
    }

    @Override
    public ManualNativeAdHolder inflate(LayoutInflater inflater)
    {
        // The layout id comes from the com.dalbera.ad.applovin R class.
        return inflate(inflater, R.layout.fragment_manual_native_ad_home);
    }

    @Override
    public ManualNativeAdHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public ManualNativeAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot defaults to true. A non-null parent is then returned by the inflater and
        // cast to LinearLayout in bindView.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ManualNativeAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
