/*
 * Caches the head image and rank number text of one donation ranking head layout so callers can
 * set them without repeated lookups. The layout comes from one of two places. The inflate chain
 * uses the default layout unless another resource id is passed, or a view can be handed straight
 * to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.widget.donate.DonateRankingHeadLayout;
import com.dalbera.lib.widget.icon.CircleBorderImageView;

import net.pro.playmods.R;

public final class DonateRankingHeadHolder
		extends BaseViewHolder {

	public DonateRankingHeadLayout mView;
	public CircleBorderImageView headImage;
	public TextView rankNumText;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public DonateRankingHeadHolder bindView(View view, View parent, int position) {
        // The root has to be a DonateRankingHeadLayout, and if view is null the parent is cast
        // instead.
        mView = (DonateRankingHeadLayout) (view != null ? view : parent);
		headImage = mView.findViewById(R.id.layout_donate_ranking_head_layout_head);
		rankNumText = mView.findViewById(R.id.layout_donate_ranking_head_layout_head_num);
        return this;
    }

    @Override
    public DonateRankingHeadHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.layout_donate_ranking_head_layout);
    }

    @Override
    public DonateRankingHeadHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public DonateRankingHeadHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        // Attaching defaults to true. With a non-null parent, LayoutInflater then returns the
        // parent rather than the inflated root.
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public DonateRankingHeadHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
