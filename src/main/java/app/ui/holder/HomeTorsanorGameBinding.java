package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;

/**
 * Binds the home torsanor row: a horizontal icon block, a title holder and a list holder under a
 * LinearLayout root.
 */
public final class HomeTorsanorGameBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater p1) {
        // The layout id comes from the net.pro.playmods R, while the first lookup below uses the
        // imported library R.
        return inflate(p1, net.pro.playmods.R.layout.fragment_home_item_torsanor_game);
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // With the default attachment, a passed parent becomes root.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public HomeTorsanorGameBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public HorizontalIconHolder layoutHorizontal10NoBg;

    public HomeItemTitleHolder fragmentHomeItemTitle;

    public RecycleViewBinding layoutRecycleview;

    @Override
    public HomeTorsanorGameBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // This id is resolved from the library R. The other two ids below come from
        // net.pro.playmods.R.
        layoutHorizontal10NoBg = new HorizontalIconHolder().attach(root.findViewById(R.id.layout_horizontal_10_no_bg));
        fragmentHomeItemTitle = new HomeItemTitleHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_home_item_title));
        // Each nested holder is new per bind and is attached to whatever the lookup returns,
        // including null.
        layoutRecycleview = new RecycleViewBinding().attach(root.findViewById(net.pro.playmods.R.id.layout_recycleview));
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
