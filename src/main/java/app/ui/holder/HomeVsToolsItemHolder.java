/*
 * Inflates a tool item laid out in a ConstraintLayout and caches its icon, vip marker and name
 * views. The overload chain supplies the default item layout and a null parent, inflates, and
 * hands the result to bindView. bindView casts the root and looks up the three children.
 * getRootView returns the cached root, so it is only meaningful after bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class HomeVsToolsItemHolder extends ViewBinder {


    public ConstraintLayout rootLayout;

    public ImageView iconView;
    public ImageView vipView;
    public TextView nameText;

    @NonNull
    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public HomeVsToolsItemHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // A top view that is not a ConstraintLayout throws here, before any child lookup.
        this.rootLayout = (ConstraintLayout) view;

        this.iconView = this.rootLayout.findViewById(R.id.fragment_home_vs_tools_item_icon);
        // vipView is a separate ImageView from iconView, and each field is null if its id is
        // absent.
        this.vipView = this.rootLayout.findViewById(R.id.fragment_home_vs_tools_item_vip);
        this.nameText = this.rootLayout.findViewById(R.id.fragment_home_vs_tools_item_name);

        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public HomeVsToolsItemHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_home_vs_tools_item);
    }

    @Override
    public HomeVsToolsItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public HomeVsToolsItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public HomeVsToolsItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
