/*
 * Hosts two tabs in a ViewPager2 tab page: the local-app import list at position 0 and the SD-card
 * APK list at position 1. startImport opens the page directly when DeviceChecks.isT() is true, and
 * otherwise through the storage-access request. initAdapter builds both fragments without their
 * own title, adds them to the presenter in tab order and sets the tab-title array. onPageSelected
 * logs a stat event per tab, and refreshData jumps to the SD-card tab when the presenter holds a
 * package name.
 */
package app.local.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.base.ui.ViewPager2TabFragment;
import ui.list.ArchiveListPresenter;
import app.memorysearch.fragment.FeedbackPagerFragment;
import permission.storage.ui.AndroidDataPermissionFragment;
import app.ui.launch.ActivityLauncher;
import feedback.apps.PackageInfoFragment;
import app.ui.stats.StatEvents;
import app.device.DeviceChecks;
import app.ui.holder.ViewPagerTitleHolder;

public class LocalImportPagerFragment extends ViewPager2TabFragment<PackageInfoFragment, ViewPagerTitleHolder> implements ArchiveListPresenter {


    private LocalImportFragment localFragment;

    private SdcardApkFragment sdcardFragment;

    /**
     * Both branches launch the same page with the same title; they differ only in whether storage
     * access is requested first.
     */
    public static final void startImport(final Context context) {
        StatEvents.logSkList("导入本机应用");
        if (DeviceChecks.isT()) {
            ActivityLauncher.launchWithTitleIntent(context,
                    LocalImportPagerFragment.class,
                    UIApp.getInstance().getResources().getString(R.string.playmods_250_text_import_application),
                    new Intent());
        } else {
            AndroidDataPermissionFragment.requestStorageAccess(
                    context,
                    new Runnable() {
                        @Override
                        public void run() {
                            ActivityLauncher.launchWithTitleIntent(context,
                                    LocalImportPagerFragment.class,
                                    UIApp.getInstance().getResources().getString(R.string.playmods_250_text_import_application),
                                    new Intent());
                        }
                    },
                    false,
                    false);
        }
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_vs_local_import;
    }

    @Override
    public void initAdapter() {

        localFragment = new LocalImportFragment();
        Bundle localArgs = new Bundle();
        // Both child fragments get has_title false, leaving the page title to this host.
        localArgs.putBoolean("has_title", false);
        localFragment.setArguments(localArgs);
        // The add order fixes the tab positions: local at 0 and SD card at 1, matching the checks
        // in onPageSelected and selectPage(1).
        presenter.add(localFragment);

        sdcardFragment = new SdcardApkFragment();
        Bundle sdcardArgs = new Bundle();
        sdcardArgs.putBoolean("has_title", false);
        sdcardFragment.setArguments(sdcardArgs);
        presenter.add(sdcardFragment);

        // Titles come from this array resource, whose entries pair with the fragments in the order
        // they were added.
        tabArrayResId = R.array.playmods_text_vs_local_tab;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item is handled and consumed here; every other item goes to the superclass.
        if (R.id.menu_local_help == item.getItemId()) {
            FeedbackPagerFragment.openLocalImportHelp(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // Position 0 is the local list; any other position, which with two tabs means 1, logs the
        // APK-import event.
        if (position == 0) {
            StatEvents.logApkImport("本地导入（切换TAB）");
        } else {
            StatEvents.logApkImport("安装包导入");
        }
    }

    @Override
    public void refreshData() {
        // A null or empty package name gives a normal refresh; otherwise the page switches to the
        // SD-card tab instead of refreshing.
        if (TextUtils.isEmpty(presenter.getPackageName())) {
            super.refreshData();
        } else {
            selectPage(1);
        }
    }

    @Override
    public String getPageName() {
        return "VSFeedbackPagerFragment";
    }
}
