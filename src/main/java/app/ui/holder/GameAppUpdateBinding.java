/*
 * Wraps a CustomConstraintLayout root and keeps an update button and a nested recycler holder in
 * public fields. Every inflate overload delegates toward the four-argument version, which inflates
 * the given resource and binds it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class GameAppUpdateBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public CustomConstraintLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    /**
     * Declared as a TextView, so the view with id fragment_game_app_update_btn must be a TextView
     * or a subclass of it.
     */
    public TextView updateButton;

    public RecycleViewBinding recyclerHolder;


    @Override
    public GameAppUpdateBinding bindView(View contentView, View root, int viewType) {
        this.root = (CustomConstraintLayout) (contentView != null ? contentView : root);
        this.updateButton = getRootView().findViewById(R.id.fragment_game_app_update_btn);
        // A new RecycleViewBinding is made on every bindView call. References that callers took
        // earlier keep pointing to the old one.
        this.recyclerHolder = new RecycleViewBinding().attach(getRootView().findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public GameAppUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_app_update);
    }

    @Override
    public GameAppUpdateBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public GameAppUpdateBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GameAppUpdateBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
