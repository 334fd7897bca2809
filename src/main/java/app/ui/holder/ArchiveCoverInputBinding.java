/*
 * Binds a LinearLayout tree holding a title, a notice, an edit field, a toast line and a
 * two-button holder into public fields. A binding is built either through the inflate chain or by
 * calling bindView directly on an existing view. Both paths end in bindView, which fixes root
 * before looking up children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class ArchiveCoverInputBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public TextView titleText;

    public TextView noticeText;

    public EditText input;

    public TextView toastText;

    /**
     * A new holder is created on each bindView call and attached to the view with id
     * dlg_tk_two_btn. A second bindView replaces it rather than reusing it.
     */
    public TwoButtonDialogHolder buttonsHolder;


    @Override
    public ArchiveCoverInputBinding bindView(View contentView, View root, int viewType) {
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.titleText = getRootView().findViewById(R.id.tk_velrovan_dlg_archive_cover_input_title);
        this.noticeText = getRootView().findViewById(R.id.tk_velrovan_dlg_archive_cover_input_notice);
        this.input = getRootView().findViewById(R.id.tk_velrovan_dlg_archive_cover_input_input);
        this.toastText = getRootView().findViewById(R.id.tk_velrovan_dlg_archive_cover_input_toast);
        this.buttonsHolder = new TwoButtonDialogHolder().attach(getRootView().findViewById(R.id.dlg_tk_two_btn));
        return this;
    }

    @Override
    public ArchiveCoverInputBinding inflate(LayoutInflater inflater) {
        // Only this overload names the layout; every other path takes resId from the caller.
        return inflate(inflater, R.layout.tk_velrovan_dlg_archive_cover_input);
    }

    @Override
    public ArchiveCoverInputBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public ArchiveCoverInputBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        // attachToParent defaults to true, but with the null parent passed from the two-argument
        // overload nothing is attached.
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public ArchiveCoverInputBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
