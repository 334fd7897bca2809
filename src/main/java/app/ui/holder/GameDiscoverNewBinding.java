/*
 * Binds only the root ConstraintLayout of a discover screen and looks up no children, so callers
 * must reach child views through root themselves. Inflation passes down the overload chain to the
 * four-argument form, which inflates the layout and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class GameDiscoverNewBinding extends ViewBinder {

    public ConstraintLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameDiscoverNewBinding bindView(View customView, View defaultView, int viewType) {
        // Falls back to defaultView when customView is null. Either view must be a
        // ConstraintLayout for the cast to succeed.
        this.root = (ConstraintLayout) (customView == null ? defaultView : customView);
        return this;
    }

    @Override
    public GameDiscoverNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_new);
    }

    @Override
    public GameDiscoverNewBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public GameDiscoverNewBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public GameDiscoverNewBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // A fixed value of 1, independent of the layout or its state.
        return 1;
    }
}
