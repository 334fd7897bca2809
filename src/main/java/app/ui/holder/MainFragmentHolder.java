/*
 * Binds the main fragment's FrameLayout root and composes four nested holders: a frame, a tab bar,
 * a block wrapped by BrariVexBinding, and a request-mods tip. bindView resolves the root and
 * builds each nested holder with attach on a sub-view found by id. inflate without a layout id
 * loads the app's main fragment layout.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.R;

public final class MainFragmentHolder extends ViewBinder {
    public FrameLayout root;
    public FrameHolder frameLayout;
    public MainTabBarHolder mainTab;
    public BrariVexBinding brariVex;
    public RequestModsTipHolder requestModsTip;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MainFragmentHolder bindView(View target, View fallback, int position) {
        // Target wins when non-null. The result must be a FrameLayout or the cast throws.
        root = (FrameLayout) (target == null ? fallback : target);
        // layout_frame resolves through com.dalbera.lib.R, while the other three ids use the app's
        // R.
        frameLayout = new FrameHolder().attach(root.findViewById(R.id.layout_frame));
        mainTab = new MainTabBarHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_main_tab));
        // BrariVexBinding is attached to the view with id layout_interact_ad. Each bindView
        // creates it anew along with the other nested holders.
        brariVex = new BrariVexBinding().attach(root.findViewById(net.pro.playmods.R.id.layout_interact_ad));
        requestModsTip = new RequestModsTipHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_request_mods_tip_layout));
        return this;
    }

    @Override
    public MainFragmentHolder inflate(LayoutInflater inflater) {
        // The layout id is fully qualified because the imported R here is the lib module's, which
        // would resolve this name elsewhere.
        return inflate(inflater, net.pro.playmods.R.layout.fragment_main);
    }

    @Override
    public MainFragmentHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public MainFragmentHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public MainFragmentHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        // Position is fixed at 0 and is unused by bindView.
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
