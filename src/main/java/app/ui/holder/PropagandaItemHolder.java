/*
 * Binds the order propaganda item, a single text view inside a LinearLayout root. The inflate
 * overloads pick the default layout, a null parent and attachToRoot true, then pass the inflated
 * view to bindView. bindView sets root and finds the text under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * 宣传item
 */
public final class PropagandaItemHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * 文本
     */
    public TextView textView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public PropagandaItemHolder bindView(View view, View parent, int position) {
        // A null view falls back to the parent, which must then be a LinearLayout.
        this.root = (LinearLayout) (view == null ? parent : view);
        // textView stays null if the bound layout lacks this id, since findViewById returns null
        // for an id it cannot find.
        this.textView = root.findViewById(R.id.fragment_home_item_order_propaganda_item_text);

        return this;
    }

    @Override
    public PropagandaItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_order_propaganda_item);
    }

    @Override
    public PropagandaItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public PropagandaItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Example: with a null parent LayoutInflater ignores the true flag and returns the item's
        // own LinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PropagandaItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed view type 1.
        return 1;
    }
}
