/*
 * Binds a LinearLayout tree with a category label, a sort type label and a nested recycler holder
 * into public fields. A binding is created either through the inflate overloads, which end in a
 * call to bindView, or by calling bindView directly on an existing view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.game_module.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class GameDetailModuleListBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public SolidTextView category;

    public TextView sortType;

    /**
     * Set only by bindView, so it stays null until bindView has run.
     */
    public RecycleViewBinding recyclerHolder;


    @Override
    public GameDetailModuleListBinding bindView(View contentView, View root, int viewType) {
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.category = getRootView().findViewById(R.id.fragment_game_detail_module_list_category);
        this.sortType = getRootView().findViewById(R.id.fragment_game_detail_module_list_sort_type);
        this.recyclerHolder = new RecycleViewBinding().attach(getRootView().findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public GameDetailModuleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_module_list);
    }

    @Override
    public GameDetailModuleListBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public GameDetailModuleListBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        // With a non-null parent and attachToParent true, LayoutInflater returns parent itself.
        // The cast in bindView then applies to parent, so parent must be a LinearLayout.
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GameDetailModuleListBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
