/*
 * Binds the game-detail update section: four text views for title, version, time and content under
 * a CustomConstraintLayout root. The inflate overloads default the layout, a null parent and
 * attachToRoot true, then hand the inflated result to bindView. bindView sets root and resolves
 * each text view by id beneath it, and callers read the public fields once binding has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class GameDetailUpdateBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_update);
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // Passing true means that when a parent is supplied, the inflater returns that parent
          // rather than the new layout, and the parent is what root becomes.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public GameDetailUpdateBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public CustomConstraintLayout root;

    public TextView fragmentGameDetailInfoUpdateTitle;

    public TextView fragmentGameDetailInfoUpdateVersion;

    public TextView fragmentGameDetailInfoUpdateTime;

    public TextView fragmentGameDetailInfoUpdateContent;

    @Override
    public GameDetailUpdateBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws ClassCastException when the chosen
        // view is not a CustomConstraintLayout, and a null root makes the next lookup throw
        // NullPointerException.
        root = (CustomConstraintLayout) (view == null ? parent : view);
        fragmentGameDetailInfoUpdateTitle = root.findViewById(R.id.fragment_game_detail_info_update_title);
        fragmentGameDetailInfoUpdateVersion = root.findViewById(R.id.fragment_game_detail_info_update_version);
        fragmentGameDetailInfoUpdateTime = root.findViewById(R.id.fragment_game_detail_info_update_time);
        fragmentGameDetailInfoUpdateContent = root.findViewById(R.id.fragment_game_detail_info_update_content);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
