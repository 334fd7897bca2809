/*
 * Holds direct references to the views of the dlg_add_mini_games layout: a top LinearLayout and
 * the cancel and sure text buttons. Each inflate overload fills in one default (layout id, null
 * parent, attachToRoot true) and passes on to the four-argument form. That form inflates the
 * layout and hands the result to bindView. bindView picks the root and finds each child by id, so
 * the fields stay null until one of these paths runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class AddMiniGamesDialogHolder extends ViewBinder {
    public SolidTextView cancelButton;
    public SolidTextView sureButton;
    public ConstraintLayout root;
    public LinearLayout topLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public AddMiniGamesDialogHolder bindView(View view, View parent, int position) {
        // A null view means parent is the view to bind. In both cases the cast throws
        // ClassCastException if that view is not a ConstraintLayout.
        this.root = (ConstraintLayout) (view == null ? parent : view);
        this.topLayout = this.root.findViewById(R.id.dlg_add_mini_games_top_layout);
        this.cancelButton = this.root.findViewById(R.id.dlg_add_mini_games_cancel);
        this.sureButton = this.root.findViewById(R.id.dlg_add_mini_games_sure);
        return this;
    }

    @Override
    public AddMiniGamesDialogHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_add_mini_games);
    }

    @Override
    public AddMiniGamesDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public AddMiniGamesDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public AddMiniGamesDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // position is fixed at 0 here, and bindView never reads it.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
