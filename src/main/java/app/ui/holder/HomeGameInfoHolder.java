/*
 * Binds a home-feed game info block under a LinearLayout root: a horizontal icon strip, an item
 * title, a weighted content layout and one game info item. Three of these are sub-holders built in
 * bindView from child views. The inflate overloads default to the game info layout with no parent
 * and finish in the four-argument form, which inflates and then binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.custom.CustomWeightLayout;

public final class HomeGameInfoHolder extends BaseViewHolder {

    public LinearLayout root;

    public HorizontalIconHolder horizontal;

    public HomeItemTitleHolder title;

    public CustomWeightLayout gameInfoContent;

    public HomeGameInfoItemHolder gameInfoItem;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public HomeGameInfoHolder bindView(View view, View viewParent, int position) {
        root = (LinearLayout) (view != null ? view : viewParent);

        // The horizontal strip's id comes from the imported library R. The other ids and the
        // default layout use the fully qualified app R, so both resource classes must be on the
        // build path.
        horizontal = new HorizontalIconHolder().attach(root.findViewById(R.id.layout_horizontal_10_no_bg));

        // Each sub-holder is created fresh on every bindView and receives, through attach, the
        // child found by id.
        title = new HomeItemTitleHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_home_item_title));

        // A plain view field; it is null if the content id is absent under root.
        gameInfoContent = root.findViewById(net.pro.playmods.R.id.fragment_home_item_8_game_info_content);

        gameInfoItem = new HomeGameInfoItemHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_home_item_8_game_info_item));

        return this;
    }

    @Override
    public HomeGameInfoHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_8_game_info);
    }

    @Override
    public HomeGameInfoHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeGameInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public HomeGameInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // With a parent and attach true, the inflater returns the parent, so bindView binds
        // against the parent's tree.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
