/*
 * Wraps the fragment_game_detail_tool_item layout, a FrameLayout around one edition item, and
 * hands that child to a nested GameEditionItemHolder. inflate builds the layout, then bindView
 * casts the root and attaches the nested holder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.pro.playmods.R;

public final class GameDetailToolItemHolder extends ViewBinder
{
    public FrameLayout rootLayout;

    public GameEditionItemHolder editionItem;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public GameDetailToolItemHolder bindView(View convertView, View parent, int position)
    {
        this.rootLayout = (FrameLayout) (convertView == null ? parent : convertView);
        // The child found by id is passed to attach, and a new GameEditionItemHolder replaces the
        // previous one on every bind.
        this.editionItem = new GameEditionItemHolder().attach(this.rootLayout.findViewById(R.id
                .fragment_game_detail_edition_item));
        return this;
    }

    @Override
    public int getViewType()
    {
        // This is the same constant 1 that GameEditionItemHolder returns, so the type alone does
        // not tell the two apart.
        return 1;
    }

    @Override
    public GameDetailToolItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_detail_tool_item);
    }

    @Override
    public GameDetailToolItemHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailToolItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDetailToolItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
