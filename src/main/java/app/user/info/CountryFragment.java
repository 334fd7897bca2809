/*
 * Lets the user pick a country or region from a list and save it. initData seeds the selection
 * from CountryCache and remembers it as the initial choice. onItemClick moves the single selection
 * mark between items and rebinds their holders. The OK menu item either closes the page when
 * nothing changed or asks the presenter to save the new country id, and destroying the page clears
 * the cached selection.
 */
package app.user.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.CountryItemBean;

import app.activity.launch.ActivityLauncher;
import app.recycler.list.BaseNewHolder;
import app.base.ui.LinearRecycleFragment;
import user.cache.CountryCache;
import app.user.holder.CountryItemHolder;
import app.user.edit.CountryPickerPresenter;
import f1.u.e.f.view.country.CountryView;
import app.ui.holder.RecycleViewBinding;

public class CountryFragment extends
        LinearRecycleFragment<CountryPickerPresenter, CountryItemBean, RecycleViewBinding> implements CountryView {

    /**
     * Selection on entry; OK compares against it so that an unchanged choice is not saved.
     */
    private CountryItemBean initialCountry;
    private CountryItemBean selectedCountry;

    public static void launch(Context context) {

        ActivityLauncher.startWithTitle(
                context,
                CountryFragment.class,
                LibApplication.instance.getString(R.string.playmods_190_set_country_or_region)
        );
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_ok;
    }

    @Override
    public void onItemClick(View view, int position, CountryItemBean itemBean) {

        // Tapping the item that is already marked does nothing.
        if (itemBean.isSelect) {
            return;
        }
        itemBean.isSelect = true;
        // Rebinding redraws the tapped row with its new isSelect state.
        itemBean.mBaseNewHolder.onBound();

        // Here the item equals selectedCountry but was unmarked; it stays marked and no other row
        // changes.
        if (itemBean.equals(selectedCountry)) {
            return;
        }
        // The old row's mark is cleared only when it has a holder to redraw.
        if (selectedCountry != null) {
            BaseNewHolder holder = selectedCountry.mBaseNewHolder;
            if (holder != null) {
                selectedCountry.isSelect = false;
                holder.onBound();
            }
        }
        selectedCountry = itemBean;
    }

    @Override
    public void initData() {
        super.initData();

        selectedCountry = CountryCache.getInstance().getSelectedCountry();
        initialCountry = selectedCountry;
        if (initialCountry != null) {
            initialCountry.isSelect = true;
        }
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);

        actionBar.setNavigationIcon(R.drawable.icon_toolbar_close_black);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CountryCache.getInstance().clearSelection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (R.id.menu_ok == item.getItemId()) {
            // Example: entering with country A, tapping A, then OK finishes the activity; tapping
            // B instead calls saveCountryCode with B's id, and this method does not finish the
            // page.
            if (selectedCountry == null || selectedCountry.equals(initialCountry)) {
                finishActivity();
            } else {
                presenter.saveCountryCode(selectedCountry.id);
            }
        }
        // The event is reported as handled for every menu item, OK or not.
        return true;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new CountryItemHolder(view, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_country_item;
    }

    @Override
    public String getPageName() {
        return "CountryFragment";
    }
}
