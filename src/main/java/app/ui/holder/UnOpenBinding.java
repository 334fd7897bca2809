package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pro.playmods.R;

/**
 * Binds a layout that has only a RelativeLayout root, with no child fields.
 */
public final class UnOpenBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_un_open);
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // With attachToRoot true, a passed parent is returned, and the cast below then needs it
          // to be a RelativeLayout.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public UnOpenBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public RelativeLayout root;

    @Override
    public UnOpenBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. A null p2 as well leaves root null without throwing here.
        root = (RelativeLayout) (p1 == null ? p2 : p1);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
