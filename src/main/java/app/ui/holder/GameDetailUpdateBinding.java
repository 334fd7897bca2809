package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

/**
 * Binds the update info block of game detail: title, version, time and content texts.
 */
public final class GameDetailUpdateBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_game_detail_info_update);
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // When a parent is passed, it receives the layout and is returned in place of the layout
          // root.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public CustomConstraintLayout root;

    public TextView fragmentGameDetailInfoUpdateTitle;

    public TextView fragmentGameDetailInfoUpdateVersion;

    public TextView fragmentGameDetailInfoUpdateTime;

    public TextView fragmentGameDetailInfoUpdateContent;

    @Override
    public GameDetailUpdateBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // The cast needs the custom constraint layout. An attached parent of another type fails
        // here.
        root = (CustomConstraintLayout) (p1 == null ? p2 : p1);
        // The four lookups are independent. Each returns null if its id is not found under root.
        fragmentGameDetailInfoUpdateTitle = root.findViewById(R.id.fragment_game_detail_info_update_title);
        fragmentGameDetailInfoUpdateVersion = root.findViewById(R.id.fragment_game_detail_info_update_version);
        fragmentGameDetailInfoUpdateTime = root.findViewById(R.id.fragment_game_detail_info_update_time);
        // Lookups search the whole subtree under root, so with attachment they can match views
        // outside the inflated layout.
        fragmentGameDetailInfoUpdateContent = root.findViewById(R.id.fragment_game_detail_info_update_content);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
