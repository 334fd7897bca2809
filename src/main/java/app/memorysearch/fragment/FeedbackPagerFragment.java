/*
 * Hosts the help page as two tabs: a web view that loads the configured issue URL, and the
 * feedback form. The static entry points all go through startHelp, which packs the package name,
 * package info and local flag into the intent. initAdapter reads these values back from the
 * presenter and passes them to FeedbackFragment as arguments. Activity results are forwarded to
 * the form, and refreshData switches to the form's tab when a package is set.
 */
package app.memorysearch.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.virtual_space.ui.R;

import app.base.ui.ViewPager2TabFragment;
import app.config7.VirtualConfigCache;
import app.ui.fragment2.WebViewFragment;
import app.ui.holder.ViewPagerTitleHolder;
import app.ui.launch.ActivityLauncher;
import app.ui.stats.StatEvents;
import feedback.apps.PackageInfoFragment;
import ui.list.ArchiveListPresenter;

public class FeedbackPagerFragment extends ViewPager2TabFragment<PackageInfoFragment, ViewPagerTitleHolder>
        implements ArchiveListPresenter {
    private FeedbackFragment feedbackFragment;
    private WebViewFragment webFragment;

    /**
     * Each open helper logs its stat event, then opens the page with either an empty or the given
     * package name, no package info and the local flag off.
     */
    public static final void openHelp(Context context) {
        StatEvents.logSkList("帮助");
        openHelpForPackage(context, "");
    }

    public static final void openHelpForPackage(Context context, String packageName) {
        startHelp(context, packageName, null, false);
    }

    public static final void startHelp(Context context, String packageName, PackageInfo packageInfo, boolean isLocal) {
        Intent intent = new Intent();
        // These extra keys match the argument keys that initAdapter fills for the feedback tab.
        intent.putExtra("package_name", packageName);
        intent.putExtra("data", packageInfo);
        intent.putExtra("is_local", isLocal);
        ActivityLauncher.launchWithTitleIntent(context, FeedbackPagerFragment.class, LibApplication.instance.getString(R.string.playmods_250_text_main_pop_helper), intent);
    }

    public static final void openLocalImportHelp(Context context) {
        StatEvents.logLocalImport("本地导入（帮助）");
        openHelpForPackage(context, "");
    }

    public static final void openGameFeedback(Context context, String packageName) {
        StatEvents.logStartGame("启动游戏页面（反馈）");
        openHelpForPackage(context, packageName);
    }

    @Override
    public void initAdapter() {
        // The web page is added first and the form second; refreshData relies on the form being
        // page 1.
        webFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putString("url", VirtualConfigCache.getInstance().getConfig().issueUrl);
        webFragment.setArguments(bundle);
        presenter.add(webFragment);
        feedbackFragment = new FeedbackFragment();
        Bundle feedbackArgs = new Bundle();
        feedbackArgs.putBoolean("has_title", false);
        feedbackArgs.putString("package_name", presenter.getPackageName());
        feedbackArgs.putParcelable("data", presenter.getPackageInfo());
        feedbackArgs.putBoolean("is_local", presenter.isLocal());
        feedbackFragment.setArguments(feedbackArgs);
        presenter.add(feedbackFragment);
        tabArrayResId = R.array.playmods_text_vs_feedback_tab;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FeedbackFragment feedbackFragment = this.feedbackFragment;
        if (feedbackFragment != null) {
            feedbackFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void refreshData() {
        // With no package the base refresh runs. With a package, the form tab at index 1 is shown
        // directly.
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
