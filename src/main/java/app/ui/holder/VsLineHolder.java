package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * Holds only the root of layout_vs_line, typed as plain View, so any root view type binds without
 * a cast.
 */
public final class VsLineHolder extends ViewBinder {
    public View rootView;

    @Override
    public VsLineHolder bindView(View view, View view2, int i) {
        // With a null view the parent is kept instead; the index argument is ignored.
        if (view == null) {
            view = view2;
        }
        this.rootView = view;
        return this;
    }

    @Override
    public VsLineHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.layout_vs_line);
    }

    @Override
    public VsLineHolder inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public VsLineHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        // Attach defaults to true, so a non-null parent receives the inflated line.
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public VsLineHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindView(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
