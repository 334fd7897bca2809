/*
 * Binds the game-module detail layout: title, description, time and size texts, an image
 * container, a LineHolder section and a download container, all under a LinearLayout root. Control
 * passes down the inflate overloads, each supplying one default, to the four-argument form, which
 * inflates the layout and calls bindView. bindView sets root and then fills the fields in order
 * with id lookups under it; one of them wraps its found view in a LineHolder instead of storing it
 * directly.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.game_module.R;

public final class GameModuleDetailBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout here and all ids in bindView come from the imported game_module R
        // class, so both depend on its resources.
        return inflate(inflater, R.layout.fragment_game_module_detail);
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public TextView fragmentGameModuleDetailTitle;

    public LinearLayout fragmentGameModuleDetailImageContent;

    public TextView fragmentGameModuleDetailDesc;

    public TextView fragmentGameModuleDetailTime;

    public TextView fragmentGameModuleDetailSize;

    public LineHolder layoutLine;

    public LinearLayout fragmentGameModuleDetailDownLayout;

    @Override
    public GameModuleDetailBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. Either must be a LinearLayout or the cast throws.
        root = (LinearLayout) (view == null ? parent : view);
        fragmentGameModuleDetailTitle = root.findViewById(R.id.fragment_game_module_detail_title);
        fragmentGameModuleDetailImageContent = root.findViewById(R.id.fragment_game_module_detail_image_content);
        fragmentGameModuleDetailDesc = root.findViewById(R.id.fragment_game_module_detail_desc);
        fragmentGameModuleDetailTime = root.findViewById(R.id.fragment_game_module_detail_time);
        fragmentGameModuleDetailSize = root.findViewById(R.id.fragment_game_module_detail_size);
        // A new LineHolder is built on every bindView call and attached to the layout_line view,
        // so rebinding replaces the earlier holder instead of reusing it.
        layoutLine = new LineHolder().attach(root.findViewById(R.id.layout_line));
        fragmentGameModuleDetailDownLayout = root.findViewById(R.id.fragment_game_module_detail_down_layout);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
