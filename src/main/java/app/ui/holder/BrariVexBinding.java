package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

/**
 * Binds the BrariVex layout: the root ConstraintLayout and one ImageView looked up by id.
 */
public final class BrariVexBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_interact_ad);
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // The default passes attachToRoot true, so with a non-null parent the inflater returns
          // the parent, not the layout root.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public ConstraintLayout root;

    public ImageView rcfiBrariVex;

    @Override
    public BrariVexBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws ClassCastException if the chosen view is not
        // a ConstraintLayout, and a null parent leaves root null so the next line throws.
        root = (ConstraintLayout) (view == null ? parent : view);
        rcfiBrariVex = root.findViewById(R.id.rcfi_interact_ad);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
