/*
 * Binds a loading dialog layout: a LoadingAnimationView and a text view under a LinearLayout root.
 * The inflate overloads pass down the layout id, a null parent and attachToRoot true, and the last
 * one inflates the layout and calls bindView, which sets root and resolves both children by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.custom.LoadingAnimationView;

public final class LoadingDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout and both ids in bindView come from the imported virtual_space ui R
        // class.
        return inflate(inflater, R.layout.dlg_vs_loading);
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public LoadingAnimationView dlgLoadingIcon;

    public TextView dlgLoadingText;

    @Override
    public LoadingDialogBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws if that view is not a LinearLayout,
        // and a null root fails on the first lookup below.
        root = (LinearLayout) (view == null ? parent : view);
        dlgLoadingIcon = root.findViewById(R.id.dlg_loading_icon);
        dlgLoadingText = root.findViewById(R.id.dlg_loading_text);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
