/*
 * Binds a game tips dialog: a FrameLayout root, a name label, a game icon and a nested
 * TwoBtnDialogBinding for the button pair. The inflate overloads default to the tips dialog layout
 * with no parent and attachToRoot true, then bindView casts the root and resolves the children by
 * id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.game.GameIconView;

import net.pro.playmods.R;

public final class GameTipsDialogHolder extends ViewBinder
{
    public FrameLayout root;
    public TextView tipsName;
    public TwoBtnDialogBinding twoButtons;
    public GameIconView tipsIcon;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameTipsDialogHolder bindView(View rootView, View parent, int viewType) {
        // Uses parent only when rootView is null; the view must be a FrameLayout.
        this.root = (FrameLayout) (rootView == null ? parent : rootView);
        this.tipsName = this.root.findViewById(R.id.dlg_game_tips_name);
        // The button pair gets its own binding, attached to the view with id dlg_two_btn; it is
        // built before the icon lookup, but the two steps do not depend on each other.
        this.twoButtons = new TwoBtnDialogBinding().attach(this.root.findViewById(R.id.dlg_two_btn));
        this.tipsIcon = this.root.findViewById(R.id.dlg_game_tips_icon);
        return this;
    }

    @Override
    public GameTipsDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_game_tips);
    }

    @Override
    public GameTipsDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameTipsDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameTipsDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
