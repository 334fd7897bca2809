package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class RequestModsTypeHolder extends ViewBinder
{
    public SolidTextView typeView;

	@Override
	public View getRootView()
	{
		// The text view itself is the root, so getRootView returns it.
		return typeView;
	}

    @SuppressWarnings("unchecked")
    @Override
    public RequestModsTypeHolder bindView(View v, View parent, int position)
    {
        // Without a view, the parent is cast to SolidTextView as the root.
        if (v == null) v = parent;
        // There are no child lookups. The whole inflated view must be a SolidTextView or this cast
        // throws ClassCastException.
        SolidTextView tempView0 = (SolidTextView) v;
        typeView = tempView0;
        return this;
    }

    @Override
    public RequestModsTypeHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_request_mods_detail_type_item);
    }

    @Override
    public RequestModsTypeHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public RequestModsTypeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // When a parent is passed with attachToRoot true, the inflater returns the parent, so the
        // parent would be cast to SolidTextView.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RequestModsTypeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
