/*
 * Binds a dialog body with a title, a game icon and a name text under a ConstraintLayout root,
 * plus a nested TwoBtnDialogBinding for the button row. The button binding is created in bindView
 * and attached to its own sub-view, so button handling goes through that nested object.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.game.GameIconView;

import net.pro.playmods.R;

public final class InstallGameDialogHolder extends ViewBinder {

    public ConstraintLayout rootLayout;

    public AppCompatTextView titleText;
    public GameIconView iconView;
    public AppCompatTextView nameText;
    /**
     * Null until bindView runs; each bind replaces it with a new instance.
     */
    public TwoBtnDialogBinding buttonHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public InstallGameDialogHolder bindView(View rootView, View parent, int viewType) {
        this.rootLayout = (ConstraintLayout) (rootView != null ? rootView : parent);
        this.titleText = this.rootLayout.findViewById(R.id.dlg_install_game_title);
        this.iconView = this.rootLayout.findViewById(R.id.dlg_install_game_icon);
        this.nameText = this.rootLayout.findViewById(R.id.dlg_install_game_name);
        // rootLayout is assigned first because this lookup and the three before it all search
        // under it.
        this.buttonHolder = new TwoBtnDialogBinding().attach(this.rootLayout.findViewById(R.id.dlg_two_btn));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public InstallGameDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public InstallGameDialogHolder inflate(LayoutInflater inflater) {
        // Defaults to the dialog layout with no parent, so LayoutInflater returns the dialog's own
        // root for bindView.
        return this.inflate(inflater, R.layout.dlg_install_game);
    }

    @Override
    public InstallGameDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public InstallGameDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
