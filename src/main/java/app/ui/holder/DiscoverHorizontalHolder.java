/*
 * Binds a horizontal discover section made of a title view, a nested title holder and a nested
 * recycler binding. bindView resolves the root, finds the title directly and wraps two sub-views
 * in new nested holders through attach. The inflate overloads fill in a default layout, a null
 * parent and attachToRoot true, then inflate and bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class DiscoverHorizontalHolder extends ViewBinder {
    public LinearLayout root;
    public ReverseTextColorView title;
    public HomeItemTitleHolder homeItemTitle;
    public RecycleViewBinding recyclerLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DiscoverHorizontalHolder bindView(View target, View fallback, int position) {
        root = (LinearLayout) (target == null ? fallback : target);
        title = root.findViewById(R.id.fragment_game_discover_horizontal_layout_title);
        // New nested holders are created on every bindView call, so binding again replaces them
        // and drops the earlier instances.
        homeItemTitle = new HomeItemTitleHolder().attach(root.findViewById(R.id.fragment_home_item_title));
        recyclerLayout = new RecycleViewBinding().attach(root.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public DiscoverHorizontalHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_horizontal_layout);
    }

    @Override
    public DiscoverHorizontalHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DiscoverHorizontalHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // When a real parent is given with attachToRoot true, LayoutInflater adds the new view to
        // that parent and returns the parent. The next overload then binds against the parent
        // rather than the inflated child.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public DiscoverHorizontalHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
