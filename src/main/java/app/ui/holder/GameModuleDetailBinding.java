package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.game_module.R;

/**
 * Binds the game module detail: title, image row, description, time, size, a divider holder and a
 * download row.
 */
public final class GameModuleDetailBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_game_module_detail);
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // attachToRoot defaults to true, so with a parent the lookups search the whole parent.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public GameModuleDetailBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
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
    public GameModuleDetailBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. Either must be a LinearLayout or the cast throws.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        fragmentGameModuleDetailTitle = root.findViewById(R.id.fragment_game_module_detail_title);
        // The image content is a LinearLayout that holds child views.
        fragmentGameModuleDetailImageContent = root.findViewById(R.id.fragment_game_module_detail_image_content);
        fragmentGameModuleDetailDesc = root.findViewById(R.id.fragment_game_module_detail_desc);
        fragmentGameModuleDetailTime = root.findViewById(R.id.fragment_game_module_detail_time);
        fragmentGameModuleDetailSize = root.findViewById(R.id.fragment_game_module_detail_size);
        // The divider is wrapped in a new holder attached to the view with this id. The holder is
        // created even when that view is missing.
        layoutLine = new LineHolder().attach(root.findViewById(R.id.layout_line));
        // The download row is looked up after the divider. The order only matters if attach has
        // side effects.
        fragmentGameModuleDetailDownLayout = root.findViewById(R.id.fragment_game_module_detail_down_layout);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
