/*
 * Supplies the country list for a picker and saves the chosen country to the profile. loadPage
 * ignores the page number and delivers the whole cached list in one call. A successful save calls
 * refreshData, which reloads the list.
 */
package app.user.edit;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.bean.CountryItemBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

import callback.CallbackDispatcher;
import app.ui.page.ListPresenter;
import app.util.ExecutorManager;
import user.cache.CountryCache;
import f1.u.e.f.view.country.CountryView;

public class CountryPickerPresenter extends ListPresenter<CountryView, CountryItemBean> {

    @Override
    public void loadPage(int page) {
        // The work is posted to a cached executor and then straight back to the main thread, so
        // CountryCache is read and onNewList is called on the main thread.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onNewList(CountryCache.getInstance().getCountries());
                    }
                });
            }
        });
    }

    public void saveCountryCode(final String code) {

        // Only the country argument is non-empty, so this request changes the area field alone.
        // The list reloads when the callback's onSuccess fires.
        UserInfoPresenter.updateUserInfo(activity, new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean bean) {
                super.onSuccess(bean);
                // Runs only after the dispatcher's own onSuccess handling.
                CountryPickerPresenter.this.refreshData();
            }
        }, "", "", "", "", code, "", "");
    }
}
