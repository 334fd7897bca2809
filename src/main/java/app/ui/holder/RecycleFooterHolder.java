/*
 * Wraps the library's recycler footer and keeps only its root FooterLayout, with no child lookups.
 * It can be inflated from the default footer layout or bound to an existing footer view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.header.FooterLayout;

public final class RecycleFooterHolder
		extends BaseViewHolder {

	public FooterLayout mView;

	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public RecycleFooterHolder bindView(View view, View parent, int position) {
        // Either view or, when it is null, parent must be a FooterLayout, or the cast throws
        // ClassCastException.
        mView = (FooterLayout) (view != null ? view : parent);
        return this;
    }

    @Override
    public RecycleFooterHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.layout_recycle_footer);
    }

    @Override
    public RecycleFooterHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public RecycleFooterHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public RecycleFooterHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        // Returns this holder after binding whatever view LayoutInflater gives back.
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
