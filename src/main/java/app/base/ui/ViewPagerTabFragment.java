/*
 * Same tab-pager arrangement as the ViewPager2 variant, but on the older ViewPager with a
 * child-fragment-manager adapter. The fragment itself is registered as the page-change listener.
 * The presenter's index stays the source of truth: onPageSelected stores it, refreshData
 * re-applies it to pager and presenter, and onDone re-runs the current child's onDone.
 */
package app.base.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import app.list.PagerListener;
import app.ui.fragment.FragmentPagerListAdapter;
import app.ui.holder.ViewBinder;
import app.ui.page.FragmentPager;
import app.ui.refresh.BaseRefreshBindingFragment;

public abstract class ViewPagerTabFragment<Presenter extends FragmentPager, VB extends ViewBinder> extends BaseRefreshBindingFragment<Presenter, VB> implements PagerListener {

    public ViewPager viewPager;

    public TabWidget tabWidget = null;

    public int tabArrayResId = 0;

    public FragmentPagerListAdapter adapter;

    public boolean pagerEnabled = false;

    /**
     * Runs before the presenter's fragments and count are read by the adapter and pager setup.
     */
    public abstract void initTabs();

    public String[] getTabTitles() {
        return null;
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        initTabs();
        // Uses the child fragment manager, so the pages are owned by this fragment rather than by
        // the activity.
        adapter = new FragmentPagerListAdapter(getChildFragmentManager());
        adapter.setFragments(presenter.getFragments());
        viewPager = (ViewPager) findView(R.id.layout_viewpager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(adapter);
        // Unlike ViewPager2, ViewPager turns a limit below 1 into its default of 1, so a zero
        // count needs no guard.
        viewPager.setOffscreenPageLimit(presenter.getCount());
        viewPager.addOnPageChangeListener(this);
        // The current item is set before the tab widget is found, so the tabs get no transition
        // for this first selection.
        viewPager.setCurrentItem(presenter.getIndex());
        tabWidget = (TabWidget) findView(R.id.tab_widget);
        if (tabWidget != null) {
            tabWidget.setOnTabWidgetAction(this);
            if (this.tabArrayResId > 0) {
                tabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(this.tabArrayResId));
            } else {
                String[] tabTitles = getTabTitles();
                if (tabTitles != null) {
                    tabWidget.setStringArray(tabTitles);
                }
            }
        }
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
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Reached from onDone with the presenter's own index, so the equality holds and the current
     * child's onDone runs. Any exception from it is dropped, and the result is true.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabWidget != null) {
            // For example, with page 2 current and a drag toward page 3, this passes 2, 2 and the
            // fractional offset.
            int curIndex = viewPager.getCurrentItem();
            tabWidget.setTransition(curIndex, position, positionOffset);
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
     * Only the presenter is updated here; moving the pager is left to selectPage.
     */
    public void selectTab(int postion) {
        int oldIndex = presenter.getIndex();
        presenter.setIndex(postion);
        presenter.markCurrentVisible();
    }

    @Override
    public void refreshData() {
        // Re-applies the stored index after the superclass reload, first to the pager and then to
        // the presenter.
        super.refreshData();
        selectPage(presenter.getIndex());
        selectTab(presenter.getIndex());
    }
}
