/*
 * Comment options popup whose report entry dismisses it and forwards the click to an optional
 * callback through ClickListener.
 */
package app.comment;

import app.callback4.ViewHolderBinder;
import app.dialog2.BasePopupWindow;
import app.ui.holder.CommentMoreMenuHolder;

public class PopCommentMore extends BasePopupWindow<CommentMoreMenuHolder> {

	public ViewHolderBinder<Integer> callback;

	@Override
	public void onInflated() {
		binding.reportText.setOnClickListener(new ClickListener(this));
	}

	/**
	 * May be null, in which case clicks only dismiss the popup.
	 */
	public void setCallback(ViewHolderBinder<Integer> callback) {
		this.callback = callback;
	}
}
