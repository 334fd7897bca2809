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
    public BrariVexBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.layout_interact_ad);
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // The default passes attachToRoot true, so with a non-null parent the inflater returns
          // the parent, not the layout root.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public BrariVexBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public ConstraintLayout root;

    public ImageView rcfiBrariVex;

    @Override
    public BrariVexBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. The cast throws ClassCastException if the chosen view is not
        // a ConstraintLayout, and a null p2 leaves root null so the next line throws.
        root = (ConstraintLayout) (p1 == null ? p2 : p1);
        rcfiBrariVex = root.findViewById(R.id.rcfi_interact_ad);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
