/*
 * Binds one row of the gift code detail list. It caches the game icon, the name, code, description
 * and leftText texts, a right-hand icon, and a progress bar together with its container. Each
 * inflate overload forwards to the next with a default until the four-argument version inflates
 * the row and calls bindView. A view built elsewhere can also be passed to bindView directly. All
 * fields are public and reassigned on every bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.game.GameIconView;

import net.pro.playmods.R;

public final class GiftCodeDetailItemHolder
		extends BaseViewHolder {

	public ConstraintLayout mView;
	public AppCompatTextView codeText;
	public AppCompatTextView descText;
	public GameIconView iconView;
	public AppCompatTextView leftText;
	public AppCompatTextView nameText;
	/**
	 * The bar and its LinearLayout container are separate fields, so a caller can change the
	 * container's visibility apart from the bar's value.
	 */
	public LinearLayout progressParent;
	public ProgressBar progressBar;
	public AppCompatImageView rightIcon;

	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public GiftCodeDetailItemHolder bindView(View view, View parent, int position) {
        // The root must be a ConstraintLayout, whether it comes from view or, when view is null,
        // from parent.
        mView = (ConstraintLayout) (view != null ? view : parent);
        iconView = mView.findViewById(R.id.fragment_gift_code_detail_item_icon);
        nameText = mView.findViewById(R.id.fragment_gift_code_detail_item_name);
        codeText = mView.findViewById(R.id.fragment_gift_code_detail_item_code);
        progressParent = mView.findViewById(R.id.fragment_gift_code_detail_item_progress_parent);
        progressBar = mView.findViewById(R.id.fragment_gift_code_detail_item_progress);
        leftText = mView.findViewById(R.id.fragment_gift_code_detail_item_left);
        descText = mView.findViewById(R.id.fragment_gift_code_detail_item_desc);
        rightIcon = mView.findViewById(R.id.fragment_gift_code_detail_item_right);
        return this;
    }

    @Override
    public GiftCodeDetailItemHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_gift_code_detail_item);
    }

    @Override
    public GiftCodeDetailItemHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public GiftCodeDetailItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GiftCodeDetailItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
