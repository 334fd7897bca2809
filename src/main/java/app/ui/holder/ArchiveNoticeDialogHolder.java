/*
 * Keeps references to a title text, a notice text and a nested two-button holder found inside one
 * inflated layout. Each inflate overload fills in one default (the layout resource, a null parent,
 * attachToRoot true) and forwards to the four-argument form, which inflates the layout and then
 * calls bindView. bindView can also be called directly on an existing view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class ArchiveNoticeDialogHolder extends ViewBinder {
    public LinearLayout rootView;
    public TextView titleText;
    public TextView noticeText;
    public app.ui.holder.TwoButtonHolder2 twoButtonBinder;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public ArchiveNoticeDialogHolder bindView(android.view.View view, android.view.View parent, int position) {
        // A non-null view is used as the root; a null view falls back to parent, and if both are
        // null the next findViewById throws NullPointerException.
        rootView = (LinearLayout) (view!=null ? view:parent);
        titleText = rootView.findViewById(R.id.dlg_vs_archive_yh_notice_title);
        noticeText = rootView.findViewById(R.id.dlg_vs_archive_yh_notice_1);
        // The button container found by id is handed to a new TwoButtonHolder2 through attach; the
        // cast throws ClassCastException if attach returns another type.
        twoButtonBinder = (TwoButtonHolder2) new TwoButtonHolder2()
                .attach(rootView.findViewById(R.id.dlg_vs_yh_two_btn));
        return this;
    }

    @Override
    public ArchiveNoticeDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.dlg_vs_archive_yh_notice);
    }

    @Override
    public ArchiveNoticeDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public ArchiveNoticeDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public ArchiveNoticeDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
