/*
 * Binds a LinearLayout root that holds one two-button section, which is found by id and wrapped in
 * a new TwoButtonDialogHolder. Each inflate overload ends in the one that inflates a layout and
 * passes it to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.archive.tk.R;

public final class TkNoticeUseHolder extends ViewBinder {

    public TwoButtonDialogHolder twoButtonHolder;

    public LinearLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public TkNoticeUseHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The view must be a LinearLayout. With both view and parent null, the lookup below throws
        // NullPointerException.
        this.rootLayout = (LinearLayout) (inflateView);
        // The holder is created on every bind, and a missing id passes null to attach.
        this.twoButtonHolder = new TwoButtonDialogHolder().attach(this.rootLayout.findViewById(R.id.dlg_tk_two_btn));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public TkNoticeUseHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated with no parent, so that layout's own root is bound.
        return inflate(inflater, R.layout.tk_velrovan_dlg_notice_use);
    }

    @Override
    public TkNoticeUseHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public TkNoticeUseHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public TkNoticeUseHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root is what LayoutInflater returns here, so it must be a LinearLayout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
