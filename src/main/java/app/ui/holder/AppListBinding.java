/*
 * Wraps a LinearLayout view tree and keeps its search input, clear button and a nested recycler
 * holder in public fields for direct use. Each inflate overload adds one default and delegates
 * down to the four-argument form, which inflates and then calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public final class AppListBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public EditText input;

    public RatioColorFilterImageView clearButton;

    public RecycleViewBinding recyclerHolder;


    @Override
    public AppListBinding bindView(View contentView, View root, int viewType) {
        // root is assigned before any lookup because every findViewById below searches from
        // getRootView(). A chosen view that is not a LinearLayout throws ClassCastException here.
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.input = getRootView().findViewById(R.id.fragment_app_list_input);
        this.clearButton = getRootView().findViewById(R.id.fragment_app_list_input_clear);
        this.recyclerHolder = new RecycleViewBinding().attach(getRootView().findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public AppListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_list);
    }

    @Override
    public AppListBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public AppListBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public AppListBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        // With the default null parent, the inflated layout itself comes back. With a non-null
        // parent and attachToParent true, LayoutInflater returns parent instead, so bindView casts
        // and searches parent.
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
