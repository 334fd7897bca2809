/*
 * Binds the first recommendation block on the home page. It wraps three sub-views in new nested
 * holders: a horizontal icon list, a title, and a horizontal download item. bindView creates all
 * three on every call. inflate without an id loads the app's recommend-first layout.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.R;

public final class RecommendFirstHolder extends ViewBinder {
    public LinearLayout root;
    public HorizontalIconHolder horizontalList;
    public HomeItemTitleHolder homeItemTitle;
    public DownloadHorizontalItemHolder downloadItem;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RecommendFirstHolder bindView(View target, View fallback, int position) {
        // Target is used when non-null, fallback otherwise. The view must be a LinearLayout.
        root = (LinearLayout) (target == null ? fallback : target);
        // Uses com.dalbera.lib.R for this id; changing the import would make this lookup resolve
        // to another resource.
        horizontalList = new HorizontalIconHolder().attach(root.findViewById(R.id.layout_horizontal_10_no_bg));
        // These two ids are qualified with the app's R because the imported R belongs to the lib
        // module.
        homeItemTitle = new HomeItemTitleHolder().attach(root.findViewById(net.pro.playmods.R.id.fragment_home_item_title));
        downloadItem = new DownloadHorizontalItemHolder().attach(root.findViewById(net.pro.playmods.R.id.layout_download_horizontal_item));
        return this;
    }

    @Override
    public RecommendFirstHolder inflate(LayoutInflater inflater) {
        // The default layout also comes from the app's R, for the same reason as the ids above.
        return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_recommend_first);
    }

    @Override
    public RecommendFirstHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RecommendFirstHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public RecommendFirstHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        // Position is always 0 on this path.
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
