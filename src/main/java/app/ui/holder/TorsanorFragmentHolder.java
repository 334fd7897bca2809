/*
 * Every inflate overload funnels into the four-argument one, which binds whatever LayoutInflater
 * returns. bindView caches the screen's direct children and builds a ViewPagerHolder over the
 * container found by the library id layout_viewpager2. The root must be a LinearLayout, or the
 * cast in bindView fails.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalbera.android.widget.torsanor.TorsanorTitleLayout;
import com.dalbera.lib.widget.icon.RatioImageView;

import net.pro.playmods.R;

/**
 * Binds the torsanor screen: background image, title bar, tab scroller and a nested pager holder.
 */
public final class TorsanorFragmentHolder
		extends BaseViewHolder {

	public LinearLayout mView;
	public RatioImageView backgroundImage;
	public ViewPagerHolder pagerHolder;
	public HorizontalScrollView tabScroll;
	public TorsanorTitleLayout toolbar;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public TorsanorFragmentHolder bindView(View view, View parent, int position) {
        mView = (LinearLayout) (view != null ? view : parent);
		backgroundImage = mView.findViewById(R.id.fragment_torsanor_bg);
		toolbar = mView.findViewById(R.id.fragment_torsanor_toolbar);
		// The id ends in tab_pager, but the field is typed HorizontalScrollView. The pager is
		// reached through pagerHolder instead.
		tabScroll = mView.findViewById(R.id.fragment_torsanor_tab_pager);
		// A new ViewPagerHolder is created on each bind and given the found container through
		// attach, so a nested holder from an earlier bind is not reused.
		pagerHolder = new ViewPagerHolder().attach(mView.findViewById(R.id.layout_viewpager2));
        return this;
    }

    @Override
    public TorsanorFragmentHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_torsanor);
    }

    @Override
    public TorsanorFragmentHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public TorsanorFragmentHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public TorsanorFragmentHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
