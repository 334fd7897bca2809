/*
 * Binds the description block of the game detail screen: a title, a MaxLineTextView body and a
 * ReverseTextColorView "more" control. The inflate overloads default to that block's layout and
 * attach it to the parent when one is given. They then hand the result to bindView, which caches
 * the three children for the caller.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.MaxLineTextView;
import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class GameDetailDescHolder
		extends BaseViewHolder {

	public RelativeLayout mView;
	public MaxLineTextView contentText;
	public ReverseTextColorView moreText;
	public TextView titleText;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public GameDetailDescHolder bindView(View view, View parent, int position) {
        // The root must be a RelativeLayout, and mView has to be set first because the three
        // lookups below search beneath it.
        mView = (RelativeLayout) (view != null ? view : parent);
		titleText = mView.findViewById(R.id.fragment_game_detail_info_desc_title);
		contentText = mView.findViewById(R.id.fragment_game_detail_info_desc_content);
		moreText = mView.findViewById(R.id.fragment_game_detail_info_desc_more);
        return this;
    }

    @Override
    public GameDetailDescHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_game_detail_info_desc);
    }

    @Override
    public GameDetailDescHolder inflate(LayoutInflater inflater, int resId) {
        // With a null parent, the inflated root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, resId, null);
    }

    @Override
    public GameDetailDescHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GameDetailDescHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
