/*
 * Caches the views of a list item laid out in a ConstraintLayout: a selection icon and four text
 * fields. Callers usually start with the one-argument inflate, which resolves to the default item
 * layout with no parent. The inflated root is then passed to bindView, which fills each public
 * field for the caller to read directly.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;

public final class ArchiveCoverItemHolder extends ViewBinder {
    public ConstraintLayout rootLayout;
    public ImageView selectIcon;
    public TextView sizeText;
    public TextView titleText;
    public TextView descText;
    public TextView noticeText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ArchiveCoverItemHolder bindView(View itemView, View parentView, int viewType) {
        // parentView is only used when itemView is null; either way the view must be a
        // ConstraintLayout.
        rootLayout = (ConstraintLayout) (itemView != null ? itemView : parentView);

        // findViewById returns null for ids missing from the layout, so a different resourceId
        // passed to inflate must still contain these ids for the fields to be set.
        selectIcon = rootLayout.findViewById(R.id.tk_dlg_archive_choice_cover_item_select);
        sizeText = rootLayout.findViewById(R.id.tk_dlg_archive_choice_cover_item_size);
        titleText = rootLayout.findViewById(R.id.tk_dlg_archive_choice_cover_item_title);
        descText = rootLayout.findViewById(R.id.tk_dlg_archive_choice_cover_item_desc);
        noticeText = rootLayout.findViewById(R.id.tk_dlg_archive_choice_cover_item_notice);

        return this;
    }

    @Override
    public ArchiveCoverItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_dlg_archive_choice_cover_item);
    }

    @Override
    public ArchiveCoverItemHolder inflate(LayoutInflater inflater, int resourceId) {
        // Trace: inflate(inflater) picks the default layout, this overload passes parent null, the
        // next one adds flag true, and the last one inflates and binds with viewType 0.
        return inflate(inflater, resourceId, null);
    }

    @Override
    public ArchiveCoverItemHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public ArchiveCoverItemHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
