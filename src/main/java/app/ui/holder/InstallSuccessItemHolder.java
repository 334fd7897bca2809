/*
 * Binds a list item that shows a game icon and a name text under a LinearLayout root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.splits.R;
import com.dalbera.lib.widget.game.GameIconView;

/**
 * 安装游戏成功i列表Item布局封装类
 */

public final class InstallSuccessItemHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public GameIconView icon;
    public TextView nameText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public InstallSuccessItemHolder bindView(View rootView, View parent, int viewType) {
        // The root must be a LinearLayout. With attach true and a parent, it is the parent
        // returned by LayoutInflater that gets cast.
        this.rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        // An id absent from the inflated layout leaves its field null, and later use of that field
        // throws NullPointerException.
        this.icon = this.rootLayout.findViewById(R.id.fragment_apk_install_suc_item_layout_icon);
        this.nameText = this.rootLayout.findViewById(R.id.fragment_apk_install_suc_item_layout_name);
        return this;
    }

    @Override
    public int getViewType() {
        // Constant 1 is returned whatever viewType bindView received.
        return 1;
    }

    @Override
    public InstallSuccessItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public InstallSuccessItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_apk_install_suc_item_layout);
    }

    @Override
    public InstallSuccessItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public InstallSuccessItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
