/*
 * Holds the icon and name views of one app entry in the virtual-space feedback choice list, with
 * the ids and layout taken from the plugin's resource class. Callers either inflate a fresh item
 * or rebind an existing row view through bindView, then fill the two cached fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class FeedbackAppItemHolder
		extends BaseViewHolder {

	public LinearLayout mView;
	public ImageView iconView;
	public TextView nameText;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public FeedbackAppItemHolder bindView(View view, View parent, int position) {
        // Falls back to parent when view is null, and the chosen view must be a LinearLayout.
        mView = (LinearLayout) (view != null ? view : parent);
		iconView = mView.findViewById(R.id.fragment_vs_feedback_choice_game_item_layout_icon);
		nameText = mView.findViewById(R.id.fragment_vs_feedback_choice_game_item_layout_name);
        return this;
    }

    @Override
    public FeedbackAppItemHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_vs_feedback_choice_app_item);
    }

    @Override
    public FeedbackAppItemHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public FeedbackAppItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public FeedbackAppItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        // Always 1, the same value the other holders here return, so it does not set this item
        // apart by view type.
        return 1;
    }
}
