/*
 * Wraps the comment-type choice dialog. It inflates the layout or takes an already inflated view,
 * then caches the close icon, content grid and confirm button in public fields for the caller to
 * wire up. Every inflate overload ends in the four-argument one, which passes its result to
 * bindView, so the fields stay null until one of those has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.custom.CustomGridLayout;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class CommentTypeChoiceDialogHolder
		extends BaseViewHolder {

	public LinearLayout mView;
	public ImageView closeIcon;
	public CustomGridLayout contentGrid;
	public SolidTextView sureButton;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public CommentTypeChoiceDialogHolder bindView(View view, View parent, int position) {
        // A null view falls back to parent, so whichever is used must be a LinearLayout or the
        // cast throws ClassCastException.
        mView = (LinearLayout) (view != null ? view : parent);
        closeIcon = mView.findViewById(R.id.dlg_game_detail_comment_type_choice_close);
        contentGrid = mView.findViewById(R.id.dlg_game_detail_comment_type_choice_content);
        sureButton = mView.findViewById(R.id.dlg_game_detail_comment_type_choice_sure);
        return this;
    }

    @Override
    public CommentTypeChoiceDialogHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.dlg_game_detail_comment_type_choice);
    }

    @Override
    public CommentTypeChoiceDialogHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public CommentTypeChoiceDialogHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public CommentTypeChoiceDialogHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        // The position argument is fixed at 0 because bindView does not read it.
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
