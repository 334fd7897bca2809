/*
 * Caches the icon, title and category views of one item in the game discover horizontal list so an
 * adapter can fill them. bindView takes the row view, or the parent when that is null. The inflate
 * chain supplies the item layout by default.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class GameDiscoverItemHolder
		extends BaseViewHolder {

	public LinearLayout mView;
	public SolidTextView categoryText;
	public GameIconView iconView;
	public TextView titleText;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public GameDiscoverItemHolder bindView(View view, View parent, int position) {
        // Position is ignored, so any row whose root is a LinearLayout can be rebound by calling
        // this again. Each call replaces every field.
        mView = (LinearLayout) (view != null ? view : parent);
		iconView = mView.findViewById(R.id.fragment_game_discover_horizontal_layout_item_icon);
		titleText = mView.findViewById(R.id.fragment_game_discover_horizontal_layout_item_title);
		categoryText = mView.findViewById(R.id.fragment_game_discover_horizontal_layout_item_category);
        return this;
    }

    @Override
    public GameDiscoverItemHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_game_discover_horizontal_layout_item);
    }

    @Override
    public GameDiscoverItemHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public GameDiscoverItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GameDiscoverItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns a constant 1, so callers cannot tell this holder's rows from other holders' rows
        // by view type.
        return 1;
    }
}
