/*
 * Inflates a clear-screen layout and keeps typed references to its child views so callers can fill
 * them and wire up clicks. Each inflate overload fills in one default and calls the next: first
 * the default layout, then a null parent, then attachToRoot true. The last overload hands the
 * inflated view to bindView at position 0. bindView treats a LinearLayout as the root and looks up
 * the size view, info text, button and recycler area by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.clear.AppClearSizeView;
import com.dalbera.android.widget.text.compound.CompoundBgTextView;

import net.pro.playmods.R;

public final class AppClearHolder extends ViewBinder {
    public CompoundBgTextView clearButton;
    public TextView clearInfo;
    public AppClearSizeView clearSizeView;
    public LinearLayout rootView;
    public RecycleViewBinding recyclerHelper;

    @Override
    public AppClearHolder bindView(View view, View parent, int position) {
        // A null view falls back to parent, and whichever is used must be a LinearLayout or the
        // cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) (view == null ? parent : view);
        this.rootView = linearLayout;
        this.clearSizeView = linearLayout.findViewById(R.id.fragment_app_clear_size);
        this.clearInfo = this.rootView.findViewById(R.id.fragment_app_clear_info);
        // The recycler area gets a new RecycleViewBinding on every bind, and the value attach
        // returns is the one stored.
        this.recyclerHelper = new RecycleViewBinding().attach(this.rootView.findViewById(R.id.layout_recycleview));
        this.clearButton = this.rootView.findViewById(R.id.fragment_app_clear_btn);
        return this;
    }

    @Override
    public AppClearHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_clear);
    }

    @Override
    public AppClearHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AppClearHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * With a non-null parent and attachToRoot true, LayoutInflater returns the parent, not the
     * inflated view, so bindView then binds the parent as the root.
     */
    @Override
    public AppClearHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    /**
     * Fixed at 1 for every instance, whatever layout was bound.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
