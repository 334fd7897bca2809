/*
 * Exposes the controls of the dlg_vs_game_update layout, which sit in a LinearLayout: close, sure
 * and start-game buttons plus an ignore text. The inflate overloads narrow down to one
 * inflater.inflate call followed by bindView. bindView keeps the root and resolves the four
 * children by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class GameUpdateDialogHolder extends ViewBinder {
    public ImageView closeButton;
    public LinearLayout root;
    public SolidTextView sureButton;
    public SolidTextView startGameButton;
    public TextView ignoreText;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameUpdateDialogHolder bindView(View view, View parent, int position) {
        this.root = (LinearLayout) (view == null ? parent : view);
        // findViewById returns null for an id that is missing from the inflated layout. A layout
        // passed to the two-argument inflate must therefore contain all four ids, or the matching
        // fields stay null.
        this.closeButton = this.root.findViewById(R.id.dlg_game_update_close);
        this.sureButton = this.root.findViewById(R.id.dlg_game_update_sure);
        this.startGameButton = this.root.findViewById(R.id.dlg_game_update_start_game);
        this.ignoreText = this.root.findViewById(R.id.dlg_game_update_ignore);
        return this;
    }

    @Override
    public GameUpdateDialogHolder inflate(LayoutInflater inflater) {
        // This overload always uses the update layout from the imported R class. Other layouts can
        // be supplied through the overloads below.
        return this.inflate(inflater, R.layout.dlg_vs_game_update);
    }

    @Override
    public GameUpdateDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public GameUpdateDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameUpdateDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // With attachToRoot false and a non-null parent, the new view stays detached but still
        // gets layout params built by parent. The result then goes to bindView.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
