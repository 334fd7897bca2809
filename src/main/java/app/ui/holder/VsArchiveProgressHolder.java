/*
 * Binds dlg_vs_archive_progress from the imported virtual_space ui R class: a ConstraintLayout
 * root with a close icon, title and notice texts, and a DownProcess progress view. The inflate
 * overloads fill in the layout, a null parent and attachToRoot true. The last one inflates and
 * calls bindView, which casts the root and caches the four children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.archive.DownProcess;

final
public class VsArchiveProgressHolder extends ViewBinder {
    public ConstraintLayout rootView;
    public RatioColorFilterImageView closeIcon;
    public TextView titleText;
    public TextView noticeText;
    public DownProcess progressBar;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public VsArchiveProgressHolder bindView(View convertView, View rootView, int viewType) {
        // Assigned first because the four lookups search beneath it. getRootView returns null
        // until this runs.
        this.rootView = (convertView != null ? (ConstraintLayout) convertView : (ConstraintLayout) rootView);
        this.closeIcon = this.rootView.findViewById(R.id.dlg_vs_archive_progress_close);
        this.titleText = this.rootView.findViewById(R.id.dlg_vs_archive_progress_title);
        this.noticeText = this.rootView.findViewById(R.id.dlg_vs_archive_progress_notice);
        this.progressBar = this.rootView.findViewById(R.id.dlg_vs_archive_progress_process);
        return this;
    }

    @Override
    public VsArchiveProgressHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_archive_progress);
    }

    @Override
    public VsArchiveProgressHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public VsArchiveProgressHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public VsArchiveProgressHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // Example: inflate(inflater) arrives here as inflate(inflater, dlg_vs_archive_progress,
        // null, true). The inflater returns the new root, and bindView receives it with a null
        // rootView and view type 0.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
