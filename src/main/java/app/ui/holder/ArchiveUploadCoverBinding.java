/*
 * Binds the dialog layout for uploading a cover to typed fields: a title, a scrollable notice with
 * its text, an input field and a toast text, all found under a LinearLayout root. Callers either
 * inflate through the overload chain or pass an existing view to bindView directly. The chain
 * fills in the default layout, then a null parent, then attachToRoot true. Every field is
 * reassigned on each bindView call, so binding a second view replaces the earlier references.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.archive.R;

public final class ArchiveUploadCoverBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public TextView titleText;
    
    public ScrollView noticeScroll;
    
    public TextView noticeText;
    
    public EditText inputEdit;
    
    public TextView toastText;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public ArchiveUploadCoverBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        rootView = (LinearLayout) view;
        titleText = rootView.findViewById(R.id.dlg_archive_upload_cover_title);
        noticeScroll = rootView.findViewById(R.id.dlg_archive_upload_cover_notice_scroll);
        noticeText = rootView.findViewById(R.id.dlg_archive_upload_cover_notice);
        inputEdit = rootView.findViewById(R.id.dlg_archive_upload_cover_input);
        toastText = rootView.findViewById(R.id.dlg_archive_upload_cover_toast);
        return this;
    }
    
    @Override
    public ArchiveUploadCoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_archive_upload_cover);
    }
    
    @Override
    public ArchiveUploadCoverBinding inflate(LayoutInflater inflater, int resId) {
        // A null parent means the inflated layout's own root comes back, and attachToRoot has no
        // effect.
        return inflate(inflater, resId, null);
    }
    
    @Override
    public ArchiveUploadCoverBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public ArchiveUploadCoverBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        // Reports 1 even though the inflate path hands bindView a viewType of 0, which bindView
        // ignores.
        return 1;
    }
}
