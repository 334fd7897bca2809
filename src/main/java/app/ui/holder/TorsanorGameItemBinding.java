/*
 * Binds one home list item for a Torsanor game. The inflate overloads supply the item layout from
 * com.dalbera.lib.R, a null parent and attach=true. bindView casts the root to LinearLayout and
 * caches the icon, name, publisher, count and release views. Icon and name use game-specific
 * widget classes, so the layout must declare those types under their ids.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.game.GameNameTextView;

public final class TorsanorGameItemBinding extends ViewBinder {
    public LinearLayout rootLayout;

    /**
     * A different class under this id throws ClassCastException during bindView.
     */
    public GameIconView icon;
    public GameNameTextView nameText;
    public TextView publisherText;
    public TextView torsanorCountText;
    /**
     * Bound from the id ending in _released.
     */
    public TextView releaseText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public TorsanorGameItemBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (LinearLayout) (view == null ? parent : view);
        // Lookups run in field order, so a failed cast stops bindView before the later fields are
        // set.
        icon = rootLayout.findViewById(R.id.layout_home_item_torsanor_game_icon);
        nameText = rootLayout.findViewById(R.id.layout_home_item_torsanor_game_name);
        publisherText = rootLayout.findViewById(R.id.layout_home_item_torsanor_game_publisher);
        // The reservation count view uses the id suffix torsanor_num; renaming either side breaks
        // the lookup.
        torsanorCountText = rootLayout.findViewById(R.id.layout_home_item_torsanor_game_torsanor_num);
        releaseText = rootLayout.findViewById(R.id.layout_home_item_torsanor_game_released);
        return this;
    }

    @Override
    public TorsanorGameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_home_item_torsanor_game);
    }

    @Override
    public TorsanorGameItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TorsanorGameItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public TorsanorGameItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // bindView casts the inflated root; position 0 is always passed.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
