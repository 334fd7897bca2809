/*
 * Inflates a notice dialog body rooted in a LinearLayout and keeps its single DlgBtnView button
 * for callers to wire up. Every inflate overload reduces to inflating a layout and passing it to
 * bindView. The defaults are the once-notice layout and a null parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgBtnView;

public final class LocalNoticeOnceHolder extends ViewBinder {

    public LinearLayout noticeLayout;

    public DlgBtnView onceButton;

    @NonNull
    @Override
    public View getRootView() {
        return noticeLayout;
    }

    @Override
    public LocalNoticeOnceHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // The cast runs first, so a wrong root type throws before the button lookup.
        this.noticeLayout = (LinearLayout) view;
        // The id must name a DlgBtnView, and a missing id leaves onceButton null.
        this.onceButton = this.noticeLayout.findViewById(R.id.dlg_vs_local_notice_once_btn);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public LocalNoticeOnceHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_vs_local_notice_once);
    }

    @Override
    public LocalNoticeOnceHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public LocalNoticeOnceHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public LocalNoticeOnceHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
