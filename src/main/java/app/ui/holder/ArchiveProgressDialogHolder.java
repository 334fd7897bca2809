/*
 * Inflates a progress dialog layout and keeps its ConstraintLayout root and four child views in
 * public fields, so callers can update them without repeated lookups. The inflate overloads each
 * fill in one default and pass on: the no-argument call uses the default dialog layout, a null
 * parent and attachToRoot true. The last overload inflates and then calls bindView. Call bindView
 * before reading any field, since getRootView just returns the cached root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.R;
import com.dalbera.plugin.virtual_space.ui.widget.archive.DownProcess;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public final class ArchiveProgressDialogHolder extends ViewBinder {

    public ConstraintLayout rootLayout;

    public RatioColorFilterImageView closeButton;

    public TextView titleText;
    public TextView noticeText;

    public DownProcess progressBar;

    @NonNull
    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ArchiveProgressDialogHolder bindView(View itemView, View rootView, int viewType) {
        // The item view wins when present, and the root argument is only a fallback; bindView
        // ignores viewType.
        View view = itemView != null ? itemView : rootView;
        this.rootLayout = (ConstraintLayout) view;
        // Each lookup searches under the cast root. A missing id leaves its field null, and a view
        // of another type makes the assignment throw.
        this.closeButton = this.rootLayout.findViewById(R.id.dlg_archive_progress_close);
        this.titleText = this.rootLayout.findViewById(R.id.dlg_archive_progress_title);
        this.noticeText = this.rootLayout.findViewById(R.id.dlg_archive_progress_notice);
        this.progressBar = this.rootLayout.findViewById(R.id.dlg_archive_progress_process);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public ArchiveProgressDialogHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_archive_progress);
    }

    @Override
    public ArchiveProgressDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public ArchiveProgressDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public ArchiveProgressDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, LayoutInflater ignores attachToRoot and returns the layout's own top
        // view, which becomes itemView for bindView.
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
