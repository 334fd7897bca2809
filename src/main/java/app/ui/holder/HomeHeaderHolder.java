/*
 * Binds a home header layout: a scrollable frame, a background image, a placeholder bar, a pager
 * with an indicator, a tab strip and a button row. bindView resolves the LinearLayout root and
 * looks up the plain child views by id. It also attaches nested holders (ViewPagerHolder,
 * HomeHeaderItemHolder) to the pager and button sub-views, so their own children are reachable
 * through this holder. The inflate overloads default to the header layout, no parent and
 * attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.actionbar.NoneBarLayout;
import com.dalbera.lib.widget.custom.RectIndicator;
import com.dalbera.lib.widget.custom.scroll.NestedScrollableFrameLayout;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

public final class HomeHeaderHolder extends ViewBinder {
    public LinearLayout root;

    public NestedScrollableFrameLayout scrollLayout;

    public ImageView bgImage;

    public NoneBarLayout placeholder;

    public ViewPagerHolder viewPager;

    public RectIndicator indicator;

    public PagerTabLayout tabLayout;

    public HomeHeaderItemHolder buttons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public HomeHeaderHolder bindView(View view, View defParent, int position) {
        // The root must be a LinearLayout; when view is null, defParent is used instead.
        this.root = (LinearLayout) (view != null ? view : defParent);

        this.scrollLayout = this.root.findViewById(R.id.fragment_home_header_layout_scrollable);
        this.bgImage = this.root.findViewById(R.id.fragment_home_header_layout_bg);
        this.placeholder = this.root.findViewById(R.id.fragment_home_header_layout_placeholder);
        this.viewPager = (ViewPagerHolder) (new ViewPagerHolder()).attach(this.root.findViewById(R.id.layout_viewpager2));
        this.indicator = this.root.findViewById(R.id.fragment_home_header_layout_indicator);
        this.tabLayout = this.root.findViewById(R.id.fragment_home_header_layout_btn_content);
        // Nested holders are created new on every bindView call, so rebinding replaces viewPager
        // and buttons rather than reusing them.
        this.buttons = (HomeHeaderItemHolder) (new HomeHeaderItemHolder()).attach(this.root.findViewById(R.id.fragment_home_header_4_btn_item));

        return this;
    }

    @Override
    public HomeHeaderHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_home_header_layout);
    }

    @Override
    public HomeHeaderHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public HomeHeaderHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        // Callers that pass their own root get attachToRoot true, so the inflated layout is added
        // to that root.
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public HomeHeaderHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
