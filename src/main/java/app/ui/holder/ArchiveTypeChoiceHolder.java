/*
 * Wraps the tk_main_archive_type_choice layout, whose root is a TabLayout, and exposes its upload,
 * down and share text views. The inflate overloads fill in the default layout, a null parent and
 * attachToRoot true in turn, and the last one binds the inflated view at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

public final class ArchiveTypeChoiceHolder extends ViewBinder
{
    public TabLayout rootLayout;

    public TextView uploadButton;

    public TextView downButton;

    public TextView shareButton;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public ArchiveTypeChoiceHolder bindView(View convertView, View parent, int position)
    {
        // Casting to TabLayout throws ClassCastException if the given root, or parent when
        // convertView is null, is any other view type.
        this.rootLayout = (TabLayout) (convertView == null ? parent : convertView);
        this.uploadButton = this.rootLayout.findViewById(R.id.tk_main_archive_type_choice_upload);
        this.downButton = this.rootLayout.findViewById(R.id.tk_main_archive_type_choice_down);
        this.shareButton = this.rootLayout.findViewById(R.id.tk_main_archive_type_choice_share);
        return this;
    }

    @Override
    public int getViewType()
    {
        // The type is the constant 1 for every instance, and bindView likewise ignores its
        // position argument.
        return 1;
    }

    @Override
    public ArchiveTypeChoiceHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_main_archive_type_choice);
    }

    @Override
    public ArchiveTypeChoiceHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveTypeChoiceHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveTypeChoiceHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
