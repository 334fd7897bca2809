/*
 * Binds a LinearLayout that holds three nested sections: a horizontal icon list, a title and a
 * recycler view. Each section is found by id and wrapped in a new holder. The inflate overloads
 * all end in one call that inflates a layout and passes its result to bindView, which must run
 * before getRootView returns anything but null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;

public final class DonateRankingHolder extends ViewBinder {

    public HorizontalIconHolder horizontalList;
    public HomeItemTitleHolder titleView;
    public RecycleViewBinding recyclerView;
    public LinearLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public DonateRankingHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The cast fails with ClassCastException unless the view is a LinearLayout. If view and
        // parent are both null, the first lookup throws NullPointerException.
        this.rootLayout = (LinearLayout) (inflateView);
        // This id comes from com.dalbera.lib.R, while the other ids and the layout come from
        // net.pro.playmods.R. Both must resolve inside the same inflated tree.
        this.horizontalList = new HorizontalIconHolder().attach(this.rootLayout.findViewById(R.id.layout_horizontal_10_no_bg));
        // A missing id makes findViewById return null, and that null is passed on to attach.
        this.titleView = new HomeItemTitleHolder().attach(this.rootLayout.findViewById(net.pro.playmods.R.id.fragment_home_item_title));
        this.recyclerView = new RecycleViewBinding().attach(this.rootLayout.findViewById(net.pro.playmods.R.id.layout_recycleview));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public DonateRankingHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout id is written in full because the short R import refers to the other
        // R class.
        return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_donate_ranking);
    }

    @Override
    public DonateRankingHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public DonateRankingHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public DonateRankingHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is true, LayoutInflater returns root, so root
        // must be a LinearLayout for the cast in bindView.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
