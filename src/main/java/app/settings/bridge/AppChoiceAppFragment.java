/*
 * Lets the user pick one installed app and hands the choice to AppChoicePresenter. The caller's
 * result listener travels with the launch intent as a binder. The fragment hosts an
 * AppChoiceListFragment child that shows, filters and selects the apps, while the presenter pushes
 * list changes back through the AppChoiceView callbacks. The confirm button reads the child's
 * selection through getListFragment and calls onPackageChosen with one package name.
 */
package app.settings.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import com.dalbera.lib.bean.setting.FragmentInfoBean;
import com.dalbera.lib.settings.R;

import app.activity.launch.ActivityLauncher;
import app.callback.view.TextSource;
import app.settings.OnAppChoicePackageResultListener;
import app.ui.contract.AppChoiceView;
import app.ui.fragment2.AppChoiceListFragment;
import app.ui.holder.AppChoiceHolder;
import app.ui.presenter.AppChoicePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;

import java.util.List;

public class AppChoiceAppFragment extends BaseRefreshBindingFragment<AppChoicePresenter, AppChoiceHolder> implements AppChoiceView {

    private static final String TAG = AppChoiceAppFragment.class.getSimpleName();

    /**
     * One child list per fragment instance, created with the fragment; every update below checks
     * isAdded first, so data arriving before the child is attached or after it is removed is
     * dropped rather than queued.
     */
    private AppChoiceListFragment listFragment = new AppChoiceListFragment();

    /**
     * Static accessor that lets AppChoiceConfirmClickListener, a separate class, read the private
     * child list.
     */
    public static AppChoiceListFragment getListFragment(AppChoiceAppFragment fragment) {
        return fragment.listFragment;
    }

    public static void startChoice(Context context, String title, OnAppChoicePackageResultListener listener) {
        startChoiceWithMode(context, title, false, listener);
    }

    /**
     * The title string is stored under the "package_name" extra and the mode flag under "type";
     * the listener is attached as a binder through ActivityLauncher.putBinder so the result can
     * reach the caller across the launch. startChoice passes false for the mode.
     */
    public static void startChoiceWithMode(Context context, String title, boolean isOnline, OnAppChoicePackageResultListener listener) {
        Intent intent = new Intent();
        intent.putExtra("package_name", title);
        intent.putExtra("type", isOnline);
        ActivityLauncher.putBinder(intent, listener.asBinder());
        ActivityLauncher.startWithTitleIntent(context, AppChoiceAppFragment.class, ActivityLauncher.getString(R.string.playmods_text_choice_app), intent);
    }

    @Override
    public void onPackageChosen(String packageName) {
        // Forwards the chosen name to the presenter; the confirm listener calls this after picking
        // a selected key.
        presenter.onPackageChosen(packageName);
    }

    @Override
    public void onAppRemoved(AppChoiceItemBean appChoiceItemBean) {
        if (listFragment.isAdded()) {
            listFragment.removeItem(appChoiceItemBean);
        }
    }

    @Override
    public void onAppAdded(AppChoiceItemBean appChoiceItemBean) {
        if (listFragment.isAdded()) {
            listFragment.addItemToTop(appChoiceItemBean);
        }
    }

    @Override
    public void showAppList(List<AppChoiceItemBean> list) {
        if (listFragment.isAdded()) {
            listFragment.setDataList(list);
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.appButton.setOnClickListener(new AppChoiceConfirmClickListener(this));
        // Typed search text is passed to presenter.filterApps; getTitle and getSummary supply the
        // messages for no search hits and for an empty list.
        listFragment.setSearchPresenter(new TextSource() {
            @Override
            public void setName(String s) {
                presenter.filterApps(s);
            }

            @Override
            public CharSequence getTitle() {
                return AppChoiceAppFragment.this.activity.getResources().getString(R.string.playmods_text_search_none_notice);
            }

            @Override
            public CharSequence getSummary() {
                return AppChoiceAppFragment.this.activity.getResources().getString(R.string.playmods_text_app_empty_notice);
            }

            @Override
            public String getName() {
                return "";
            }
        });
        // Arguments and select mode are set before addChildFragments attaches the child, so they
        // are in place when the child starts.
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        listFragment.setArguments(bundle);
        listFragment.setSelectMode(1);
        addChildFragments(new FragmentInfoBean(R.id.layout_frame, listFragment));
    }

    @Override
    public void showInstalledApps(List<AppChoiceItemBean> apps, AppChoiceItemBean choiceItemBean) {
        // Loading is deferred with post; the isAdded check runs when the Runnable executes, not
        // when it is queued, so a child removed in between receives no items.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (listFragment.isAdded()) {
                    listFragment.loadItems(apps, choiceItemBean);
                }
            }
        });
    }

    @Override
    public IBinder asBinder() {
        return null;
    }


    @Override
    public String getPageName() {
        return "AppFeedbackChoiceAppFragment";
    }
}
