/*
 * Wraps a TextView that is the whole fragment_language_item layout from the settings library, so
 * label is both the bound field and the root view. The inflate chain inflates that layout without
 * a parent and binds it at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.lib.settings.R;

public final class LanguageItemHolder extends ViewBinder
{
    public TextView label;


    @Override
    public View getRootView()
    {
        return this.label;
    }

    @Override
    public LanguageItemHolder bindView(View convertView, View parent, int position)
    {
        // The view itself is cast, falling back to parent when convertView is null; no child
        // lookup happens, so the layout root must be a TextView.
        this.label = (TextView) (convertView == null ? parent : convertView);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public LanguageItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_language_item);
    }

    @Override
    public LanguageItemHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public LanguageItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public LanguageItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
