/*
 * Holds typed references to the views of an app list screen laid out under a ConstraintLayout: a
 * recycler section and a long-click notice, each wrapped in its own binding, plus a bottom bar
 * with commit and uninstall buttons. Each inflate overload fills in one default and passes to the
 * next, ending in a single inflate call followed by bindView. bindView can also be called directly
 * on a view tree that already exists.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class AppListHolder extends ViewBinder {

    public ConstraintLayout layout;
    public RecycleViewBinding recycleBinder;
    public LongClickNoticeBinding longClickNotice;

    public LinearLayout bottomLayout;
    public SolidTextView commitButton;
    public SolidTextView uninstallButton;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public AppListHolder bindView(View root, View parent, int viewType) {
        // Prefers root and falls back to parent. The cast throws ClassCastException if that view
        // is not a ConstraintLayout, and each findViewById below yields null when its id is absent
        // from the subtree.
        layout = (ConstraintLayout) (root != null ? root : parent);
        recycleBinder = new RecycleViewBinding().attach(layout.findViewById(R.id.layout_recycleview));
        longClickNotice = new LongClickNoticeBinding().attach(layout.findViewById(R.id.layout_long_click_notice));
        bottomLayout = layout.findViewById(R.id.fragment_vs_app_list_layout_bottom);
        commitButton = layout.findViewById(R.id.fragment_vs_app_list_layout_commit);
        uninstallButton = layout.findViewById(R.id.fragment_vs_app_list_layout_uninstall);
        return this;
    }

    @Override
    public AppListHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_app_list_layout);
    }

    @Override
    public AppListHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AppListHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public AppListHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                           boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
