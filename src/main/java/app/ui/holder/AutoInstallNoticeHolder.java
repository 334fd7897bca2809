/*
 * Inflates a notice layout whose top view must be a LinearLayout, and keeps that root and its
 * auto-install button. Calling inflate(inflater) walks down the overloads with the default layout,
 * a null parent and attachToRoot true, and ends in bindView. getRootView returns what bindView
 * cached, so bindView has to run first.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pro.playmods.R;

public final class AutoInstallNoticeHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public TextView autoInstallButton;

    @NonNull
    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public AutoInstallNoticeHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // Throws ClassCastException if the chosen view is not a LinearLayout, so a custom
        // layoutResId passed to inflate needs that top view type.
        this.rootLayout = (LinearLayout) view;

        // Only this one child is looked up, and the field stays null when the id is absent.
        this.autoInstallButton = this.rootLayout.findViewById(R.id.fragment_notice_auto_install_btn);

        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public AutoInstallNoticeHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_notice_auto_install);
    }

    @Override
    public AutoInstallNoticeHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public AutoInstallNoticeHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public AutoInstallNoticeHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
