package lib.fragment;

import androidx.fragment.app.FragmentManager;

import com.dalbera.lib.bean.setting.FragmentInfoBean;

import app.ui.holder.ViewBinder;
import app.ui.page.BasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;

/**
 * A binding page that loads its content when it is first shown (lazyLoad) and names its title,
 * menu and page by resource ids and a name.
 */
public abstract class BaseBindingFragment<P extends BasePresenter, VB extends ViewBinder> extends BaseRefreshBindingFragment<P, VB> {

    /**
     * The page's content is loaded; runs when the page's data is first loaded.
     */
    public void lazyLoad() {
    }

    @Override
    public void refreshData() {
        super.refreshData();
        lazyLoad();
    }

    /**
     * Whether the page used the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public int getTitleResId() {
        return 0;
    }

    public int getMenuResId() {
        return 0;
    }

    @Override
    public int getMenuId() {
        return getMenuResId();
    }

    public abstract String getName();

    @Override
    public String getPageName() {
        return getName();
    }

    public void showLoading() {
        onLoadMore();
    }

    public void addFragment(FragmentManager manager, FragmentInfoBean info) {
        addFragments(manager, info);
    }

    public void refreshMenu() {
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
