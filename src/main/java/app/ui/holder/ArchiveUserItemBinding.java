/*
 * Binds one archive list item. The inflate chain resolves the item layout with defaults (no
 * parent, attach=true) and routes the inflated view through bindView. bindView casts it to
 * FrameLayout and caches the title, time and notice texts plus the download and share buttons.
 * Callers read these public fields after binding; before that they are null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class ArchiveUserItemBinding extends ViewBinder {
    public FrameLayout rootLayout;

    public TextView titleText;
    public TextView timeText;
    public TextView noticeText;
    public BigIconBtn downButton;
    public BigIconBtn shareButton;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ArchiveUserItemBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (FrameLayout) (view == null ? parent : view);
        // Each lookup searches only under rootLayout, so ids from the tk archive module's R must
        // exist in whatever layout was inflated, or the field ends up null.
        this.titleText = rootLayout.findViewById(R.id.tk_archive_user_item_layout_title);
        this.timeText = rootLayout.findViewById(R.id.tk_archive_user_item_layout_time);
        this.noticeText = rootLayout.findViewById(R.id.tk_archive_user_item_layout_notice);
        this.downButton = rootLayout.findViewById(R.id.tk_archive_user_item_layout_down);
        this.shareButton = rootLayout.findViewById(R.id.tk_archive_user_item_layout_share);
        return this;
    }

    @Override
    public ArchiveUserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_archive_user_item_layout);
    }

    @Override
    public ArchiveUserItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveUserItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveUserItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // The ternary in bindView falls back to parent only when the view argument is null; here
        // the argument is the freshly inflated result.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1 for this binding.
        return 1;
    }
}
