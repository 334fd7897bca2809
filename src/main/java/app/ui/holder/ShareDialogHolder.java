/*
 * Binds the share dialog under a FrameLayout root: a close button, four share targets, an ad-free
 * button and a main action button, all kept in public fields. The caller either inflates the
 * default dialog layout through the overload chain or passes an existing view to bindView, then
 * works with the cached views.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalbera.android.widget.text.ShareItemView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class ShareDialogHolder
		extends BaseViewHolder {

	public FrameLayout mView;

	public SolidTextView actionButton;
	public SolidTextView adFreeButton;

	public ImageView closeButton;

	/**
	 * Each share target is a ShareItemView looked up by its own id. Adding a target therefore
	 * needs a new field, a new id in the layout and a new lookup in bindView.
	 */
	public ShareItemView facebookItem;
	public ShareItemView redditItem;
	public ShareItemView twitterItem;
	public ShareItemView whatsappItem;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public ShareDialogHolder bindView(View view, View parent, int position) {
        // The FrameLayout cast throws at runtime if the root is some other view class.
        mView = (FrameLayout) (view != null ? view : parent);
		closeButton = mView.findViewById(R.id.dlg_share_to_down_layout_close);
		facebookItem = mView.findViewById(R.id.dlg_share_to_down_layout_facebook);
		twitterItem = mView.findViewById(R.id.dlg_share_to_down_layout_twitter);
		redditItem = mView.findViewById(R.id.dlg_share_to_down_layout_reddit);
		whatsappItem = mView.findViewById(R.id.dlg_share_to_down_layout_whatsapp);
		adFreeButton = mView.findViewById(R.id.dlg_share_to_down_layout_get_ad_free);
		actionButton = mView.findViewById(R.id.dlg_share_to_down_layout_btn);
        return this;
    }

    @Override
    public ShareDialogHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.dlg_share_to_down_layout);
    }

    @Override
    public ShareDialogHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public ShareDialogHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public ShareDialogHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
