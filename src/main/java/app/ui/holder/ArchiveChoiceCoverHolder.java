/*
 * Binds a dialog layout whose LinearLayout root holds a notice text, a scroll view and a content
 * layout, and exposes them as public fields. Callers normally use inflate(inflater), which passes
 * the default layout down the longer overloads with a null parent and attachToRoot true. The chain
 * ends in bindView at position 0, which must run before any field is read.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgVSUploadChoiceContentScrollView;

public final class ArchiveChoiceCoverHolder extends ViewBinder {
    public LinearLayout contentLayout;
    public TextView noticeText;
    public DlgVSUploadChoiceContentScrollView scrollView;
    public LinearLayout rootView;
    @Override
    public ArchiveChoiceCoverHolder bindView(View view, View parent, int position) {
        // A null view makes parent the root, and a root that is not a LinearLayout fails the cast.
        LinearLayout linearLayout = (LinearLayout) (view == null ? parent : view);
        this.rootView = linearLayout;
        // findViewById returns null when the id is absent, so passing a layoutId other than the
        // default can leave these fields null.
        this.noticeText = linearLayout.findViewById(R.id.dlg_archive_choice_cover_notice);
        this.scrollView = this.rootView.findViewById(R.id.dlg_vs_archive_upload_choice_scroll);
        this.contentLayout = this.rootView.findViewById(R.id.dlg_archive_choice_cover_content);
        return this;
    }

    @Override
    public ArchiveChoiceCoverHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_archive_choice_cover);
    }

    @Override
    public ArchiveChoiceCoverHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveChoiceCoverHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * LayoutInflater returns the inflated root when parent is null and the parent itself when
     * attaching, and that returned view is what gets bound.
     */
    @Override
    public ArchiveChoiceCoverHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
