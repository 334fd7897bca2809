/*
 * Binds fragment_game_discover_rank_horizontal_layout_item: a LinearLayout root with a title, a
 * bottom LinearLayout and three item slots. Each slot is bound by its own DownloadItemHolder.
 * Inflation passes through the overload chain to LayoutInflater and then bindView, which casts the
 * root, finds the title and bottom layout, and attaches one holder per slot.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class RankHorizontalItemHolder extends ViewBinder
{
    public LinearLayout root;
    public TextView titleText;
    public LinearLayout bottomLayout;
    public DownloadItemHolder itemOne;
    public DownloadItemHolder itemTwo;
    public DownloadItemHolder itemThree;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public RankHorizontalItemHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (LinearLayout) v;
        TextView tempView0 = root.findViewById(R.id.fragment_game_discover_rank_horizontal_layout_item_title);
        titleText = tempView0;
        LinearLayout tempView1 = root.findViewById(R.id.fragment_game_discover_rank_horizontal_layout_item_bottom_layout);
        bottomLayout = tempView1;
        View tempView2 = root.findViewById(R.id.fragment_game_discover_rank_horizontal_layout_item_item_one);
        // Each slot gets a fresh DownloadItemHolder. The three share no state, and each resolves
        // its children inside its own subview, so the same child ids in every slot do not collide.
        itemOne = new DownloadItemHolder().attach(tempView2);
        View tempView3 = root.findViewById(R.id.fragment_game_discover_rank_horizontal_layout_item_item_two);
        // The ids end in _one, _two and _three and map to itemOne, itemTwo and itemThree in that
        // order.
        itemTwo = new DownloadItemHolder().attach(tempView3);
        View tempView4 = root.findViewById(R.id.fragment_game_discover_rank_horizontal_layout_item_item_three);
        itemThree = new DownloadItemHolder().attach(tempView4);
        return this;
    }

    @Override
    public RankHorizontalItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_discover_rank_horizontal_layout_item);
    }

    @Override
    public RankHorizontalItemHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public RankHorizontalItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot defaults to true, so a passed parent is what bindView receives, and the
        // parent must be a LinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RankHorizontalItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
