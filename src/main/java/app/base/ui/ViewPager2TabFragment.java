/*
 * Hosts a list of child fragments, taken from the presenter, in a ViewPager2 with an optional
 * TabWidget. The presenter is the single record of the current index. Page selection writes that
 * index back through selectTab, and refreshData re-applies it to both the pager and the presenter.
 * Scroll progress drives the tab indicator, and tab titles come from a string-array resource or
 * getTabTitles. A repeat tap on the current tab is passed to the current child's onDone.
 */
package app.base.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import app.list.PagerListener;
import app.ui.fragment.FragmentStateListAdapter;
import app.ui.holder.ViewBinder;
import app.ui.page.FragmentPager;

public abstract class ViewPager2TabFragment<Presenter extends FragmentPager, VB extends ViewBinder> extends MenuFragment2<Presenter, VB> implements PagerListener {

    public ViewPager2 viewPager2;

    public TabWidget tabWidget = null;

    /**
     * When positive, this resource array wins over getTabTitles.
     */
    public int tabArrayResId = 0;

    public FragmentStateListAdapter adapter;

    public boolean tabsEnabled = false;

    public abstract void initAdapter();

    public String[] getTabTitles() {
        return null;
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Runs before the presenter's fragments and count are read, so anything it prepares is
        // visible to the adapter.
        initAdapter();
        this.adapter = new FragmentStateListAdapter(this);
        this.adapter.setFragments(presenter.getFragments());
        this.viewPager2 = (ViewPager2) findView(R.id.layout_viewpager2);
        this.viewPager2.setVisibility(View.VISIBLE);
        this.viewPager2.setAdapter(adapter);
        int count = presenter.getCount();
        // ViewPager2 rejects a limit below 1 other than its default constant, so an empty
        // presenter skips the call. Otherwise every page stays alive; for example, 4 fragments
        // gives a limit of 4.
        if (count > 0) {
            this.viewPager2.setOffscreenPageLimit(count);
        }
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPager2TabFragment.this.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPager2TabFragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                ViewPager2TabFragment.this.onPageSelected(position);
            }
        });
        this.tabWidget = (TabWidget) findView(R.id.tab_widget);
        if (this.tabWidget != null) {
            this.tabWidget.setOnTabWidgetAction(this);
            if (this.tabArrayResId > 0) {
                this.tabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(this.tabArrayResId));
            } else {
                String[] titles = getTabTitles();
                if (titles != null) {
                    this.tabWidget.setStringArray(titles);
                }
            }
        }
        // Runs after the callback is registered, so a change of page reaches selectTab and updates
        // the presenter.
        viewPager2.setCurrentItem(presenter.getIndex());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.dispatchHiddenChanged(hidden);
    }

    @Override
    public void onDone() {
        int i = presenter.getIndex();
        switchTab(i);
    }

    @Override
    public void selectPage(int position) {
        if (this.viewPager2 != null) {
            this.viewPager2.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.tabWidget != null) {
            // The current item and the scrolled position may differ. For example, dragging from
            // page 1 toward page 0 gives position 0 with offset near 1.
            int cur = viewPager2.getCurrentItem();
            this.tabWidget.setTransition(cur, position, positionOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    /**
     * Stores the new index in the presenter and lets it mark the current fragment visible; the
     * pager itself is not moved.
     */
    public void selectTab(int postion) {
        int oldIndex = presenter.getIndex();
        presenter.setIndex(postion);
        presenter.markCurrentVisible();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Both calls pass the presenter's index, so the pager and presenter are re-synced to it
        // after the superclass reload.
        selectPage(presenter.getIndex());
        selectTab(presenter.getIndex());
    }

    /**
     * Returns false after re-running the current child's onDone when the index is already
     * selected. onDone passes the presenter's own index, so it always takes that branch. A failure
     * from getCurrent is swallowed and yields true.
     */
    public boolean switchTab(int index) {
        try {
            if (index == presenter.getIndex()) {
                presenter.getCurrent().onDone();
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }
}
