/*
 * Binds one row of a game update list: a CustomConstraintLayout root holding an icon, a horizontal
 * download button and five texts for name, version, time, all and desc. The inflate overloads pass
 * defaults down to one that inflates and then calls bindView. An inflated row and an existing row
 * bound directly therefore end in the same state.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class GameUpdateItemHolder extends ViewBinder {

    public CustomConstraintLayout layout;
    public ImageView icon;
    public GameDownloadHorizontalIBtn downloadButton;
    public TextView nameText;
    public TextView versionText;
    public TextView timeText;
    public TextView allText;
    public TextView descText;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public GameUpdateItemHolder bindView(View root, View parent, int viewType) {
        // Uses root when it is non-null, else parent, and the cast throws unless that view is a
        // CustomConstraintLayout.
        layout = (CustomConstraintLayout) (root != null ? root : parent);
        icon = layout.findViewById(R.id.fragment_game_update_item_icon);
        // findViewById's result is cast to GameDownloadHorizontalIBtn on assignment, so the id
        // must point at that widget class or a ClassCastException is thrown at runtime.
        downloadButton = layout.findViewById(R.id.fragment_game_update_item_btn);
        nameText = layout.findViewById(R.id.fragment_game_update_item_name);
        versionText = layout.findViewById(R.id.fragment_game_update_item_version);
        timeText = layout.findViewById(R.id.fragment_game_update_item_time);
        allText = layout.findViewById(R.id.fragment_game_update_item_all);
        descText = layout.findViewById(R.id.fragment_game_update_item_desc);
        return this;
    }

    @Override
    public GameUpdateItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_update_item);
    }

    @Override
    public GameUpdateItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameUpdateItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GameUpdateItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                              boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
