/*
 * Wraps a layout with no bound children: only its RelativeLayout root is kept. The inflate
 * overloads default the layout id, a null parent and attachToRoot true, then inflate the layout
 * and pass the result to bindView. bindView casts the result and stores it as root for getRootView
 * to return.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pro.playmods.R;

public final class UnOpenBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_un_open);
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // When a parent is given, true makes the inflater return that parent, so root is the
          // parent, which must itself be a RelativeLayout for the cast in bindView to pass.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public RelativeLayout root;

    @Override
    public UnOpenBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. A null parent as well leaves root null without throwing here.
        root = (RelativeLayout) (view == null ? parent : view);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
