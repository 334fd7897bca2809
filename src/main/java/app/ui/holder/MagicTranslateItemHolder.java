/*
 * Binds fragment_game_detail_info_magic_translate_item, a LinearLayout root holding one
 * SolidTextView. The overloads default the layout, a null parent and attachToRoot true. The last
 * overload inflates and calls bindView, which casts the root and stores the text view found by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class MagicTranslateItemHolder extends ViewBinder
{
    public LinearLayout root;
    public SolidTextView titleView;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public MagicTranslateItemHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (LinearLayout) v;
        // The generic findViewById result is cast to SolidTextView through the local's type. A
        // null result is stored as is.
        SolidTextView tempView0 = root.findViewById(R.id.fragment_game_detail_info_magic_translate_item_info);
        titleView = tempView0;
        return this;
    }

    @Override
    public MagicTranslateItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_detail_info_magic_translate_item);
    }

    @Override
    public MagicTranslateItemHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public MagicTranslateItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // With a parent and attachToRoot true, bindView receives the parent, so the parent must be
        // a LinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public MagicTranslateItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
