/*
 * Binds the home screen's order propaganda item, which holds a ViewFlipper and a nested horizontal
 * image list. Its ids come from two resource classes. The nested list's container id comes from
 * the library R imported above. The flipper id and the default layout come from the app's fully
 * qualified R.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.dalbera.lib.R;

public final class HomeOrderPropagandaHolder
		extends BaseViewHolder {

	public LinearLayout mView;
	public ViewFlipper flipper;
	public HorizontalImageHolder horizontalList;

	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public HomeOrderPropagandaHolder bindView(View view, View parent, int position) {
        mView = (LinearLayout) (view != null ? view : parent);
        // A new HorizontalImageHolder is built on each bind and given the found container through
        // attach. Rebinding therefore replaces the earlier nested holder.
        horizontalList = new HorizontalImageHolder().attach(mView.findViewById(R.id.layout_horizontal_10));
        flipper = mView.findViewById(net.pro.playmods.R.id.fragment_home_item_order_propaganda_flipper);
        return this;
    }

    @Override
    public HomeOrderPropagandaHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_order_propaganda);
    }

    @Override
    public HomeOrderPropagandaHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public HomeOrderPropagandaHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public HomeOrderPropagandaHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        // Inflation and binding happen in one step, so the returned holder already has both fields
        // set.
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
