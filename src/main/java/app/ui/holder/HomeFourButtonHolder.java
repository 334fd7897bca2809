/*
 * Binds a CustomBgFrameLayout item that holds a CustomWeightLayout content area and a header. The
 * header is bound by a nested HomeHeaderItemHolder. inflate defaults to the
 * fragment_home_item_4_btn layout, and bindView does the lookups.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.CustomBgFrameLayout;
import com.dalbera.lib.widget.custom.CustomWeightLayout;

import net.pro.playmods.R;

public final class HomeFourButtonHolder extends ViewBinder {
    public CustomWeightLayout contentLayout;
    public HomeHeaderItemHolder headerHolder;
    public CustomBgFrameLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public HomeFourButtonHolder bindView(View view, View parent, int position) {
        this.root = (CustomBgFrameLayout) (view == null ? parent : view);
        this.contentLayout = this.root.findViewById(R.id.fragment_home_item_4_btn_content);
        // The header view is passed to attach on a new HomeHeaderItemHolder, so header fields are
        // reached through headerHolder. contentLayout is kept as a plain view reference.
        this.headerHolder = new HomeHeaderItemHolder().attach(this.root.findViewById(R.id.fragment_home_header_4_btn_item));
        return this;
    }

    @Override
    public HomeFourButtonHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_home_item_4_btn);
    }

    @Override
    public HomeFourButtonHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public HomeFourButtonHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeFourButtonHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // The same holder instance is returned every time. bindView reassigns all three fields, so
        // calling inflate again on one holder rebinds it to the newer view.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
