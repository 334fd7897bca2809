/*
 * Binds a LinearLayout root holding a notice text and an upload button. bindView casts the root
 * and finds both children by id. getRootView returns the root it stored, or null before any bind.
 * The inflate overloads each add one default and end in the call that inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class TkUploadLayoutHolder extends ViewBinder {

    public TextView noticeText;
    public BigIconBtn uploadButton;

    /**
     * This field is set through bindView and replaced on each call.
     */
    public LinearLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public TkUploadLayoutHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // A root of another type throws ClassCastException. If view and parent are both null, the
        // next lookup throws NullPointerException.
        this.rootLayout = (LinearLayout) (inflateView);
        // Both ids come from com.dalbera.archive.tk.R. A missing id leaves its field null.
        this.noticeText = this.rootLayout.findViewById(R.id.tk_main_archive_user_upload_layout_notice);
        this.uploadButton = this.rootLayout.findViewById(R.id.tk_main_archive_user_upload_layout_btn);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public TkUploadLayoutHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated with no parent, so attachToRoot has no effect and the new
        // layout is bound.
        return inflate(inflater, R.layout.tk_main_archive_user_upload_layout);
    }

    @Override
    public TkUploadLayoutHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public TkUploadLayoutHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public TkUploadLayoutHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater returns root, so bindView
        // binds root instead of the new layout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
