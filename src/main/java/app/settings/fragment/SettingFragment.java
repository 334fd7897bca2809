/*
 * Settings screen that loads three check boxes from SettingConfigHelper and gives nine rows their
 * click listeners in initView. Those listeners call back into the public methods here. The
 * fragment also registers itself as each box's check listener, and onStateChanged saves the
 * changed box to the config. Other actions open pages, check for updates, clear APK files after
 * confirmation, or log out.
 */
package app.settings.fragment;

import app.dialog2.NoticeDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.analytics.LanguageManager;
import app.analytics.SettingConfigHelper;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.navigation.ManagerModuleUtils;
import app.settings.bridge.LanguageSetFragment;
import app.settings.debug.DebugSettingFragment;
import app.tools.SimpleFragment;
import app.ui.holder.SettingsHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.settings.view.SettingsMixView;
import app.util.AppFileDirs;
import app.ui.helper.HandlerUtils;
import app.util.ToastUtils;
import user.cache.UserCache;

import app.update.UpdateChecker;

/**
 * 功能：设置界面
 */
public class SettingFragment extends BaseRefreshBindingFragment<SimpleFragment, SettingsHolder> implements SettingsMixView {
    /**
     * Counts taps on the download title in onVersionTap and resets to zero when the debug page
     * opens.
     */
    private int clickCount = 0;
    private long timestamp;

    /**
     * Matches the sender with equals against each bound box and saves newValue to that box's
     * config flag. Any other view changes nothing.
     */
    @Override
    public void onStateChanged(View v, boolean newValue) {
        if (v.equals(binding.downloadWifiCheck)) {
            SettingConfigHelper.getInstance().setDownByWifi(newValue);
        } else if (v.equals(binding.installEndDelCheck)) {
            SettingConfigHelper.getInstance().setDelAfterInstall(newValue);
        } else if (v.equals(binding.appUpdateCheck)) {
            SettingConfigHelper.getInstance().setAppUpdateNotice(newValue);
        }
    }

    public void openAccessibilityGuide(View v) {
        ManagerModuleUtils.openAccessibilityGuide(activity);
    }

    public void toggleAppUpdateNotice(View v) {
        binding.appUpdateCheck.setCheck(!binding.appUpdateCheck.isChecked());
    }

    public void checkAppUpdate(View v) {
        UpdateChecker.getInstance().checkUpdate(activity, false);
    }

    public void onVersionTap(View v) {
        clickCount++;
        // The test is greater than 10, so the eleventh tap opens the debug page. No time is
        // checked, so the taps may be spread out.
        if (clickCount > 10) {
            clickCount = 0;
            DebugSettingFragment.launch(activity);
        }
    }

    public void clearCache(View v) {
        // On confirm, this shows the cache-clearing loading text through onPositionChanged,
        // deletes the APK files at once, and schedules onRetry on the handler after 1500 ms.
        new NoticeDialog.Builder(activity)
                .setMessageRes(R.string.playmods_dlg_down_apk_ing)
                .setConfirmListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BaseAlertDialog dialog) {
                        onPositionChanged(R.string.playmods_dlg_loading_cache_clear);
                        AppFileDirs.getInstance().clearApkFiles();
                        HandlerUtils.postDelayed(handler, new Runnable() {
                            @Override
                            public void run() {
                                onRetry();
                            }
                        }, 1500L);
                    }
                }).build();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Boxes are set from the stored config before the check listeners are attached below, so
        // these initial values do not reach this fragment's onStateChanged.
        binding.downloadWifiCheck.setCheck(SettingConfigHelper.getInstance().getConfig().downByWifi);
        binding.installEndDelCheck.setCheck(SettingConfigHelper.getInstance().getConfig().delAfterInstall);
        // Formats the string resource with the APK directory path from AppFileDirs.
        binding.installPkgDir.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_settings_install_pkg_dir, AppFileDirs.getInstance().getApkDirPath()));
        binding.appUpdateCheck.setCheck(SettingConfigHelper.getInstance().getConfig().appUpdateNotice);
        binding.downloadWifiCheck.setOnCheckListener(this);
        binding.installEndDelCheck.setOnCheckListener(this);
        binding.appUpdateCheck.setOnCheckListener(this);
        // Signed-out users get the logout row and its divider hidden, and nothing here shows them
        // again.
        if (!UserCache.getInstance().isLoggedIn()) {
            binding.logout.setVisibility(View.GONE);
            binding.logoutLine.setVisibility(View.GONE);
        }
        UpdateChecker.getInstance().bindVersionText(binding.boxUpdateDesc);
        binding.language.setText(LanguageManager.getInstance().getCurrentLanguageName());

        // Each row gets a new listener holding this fragment, which later calls back a method
        // here; for example, installEndDelPkg leads to toggleDelAfterInstall.
        binding.downloadWifiOnly.setOnClickListener(new SettingWifiClickListener(this));
        binding.installAuto.setOnClickListener(new SettingOpenPageClickListener(this));
        binding.installEndDelPkg.setOnClickListener(new SettingDelAfterInstallClickListener(this));
        binding.appUpdateNotice.setOnClickListener(new SettingAppUpdateClickListener(this));
        binding.clearCache.setOnClickListener(new SettingCacheClearClickListener(this));
        binding.boxUpdate.setOnClickListener(new SettingDialogClickListener(this));
        binding.downloadTitle.setOnClickListener(new SettingVersionTapClickListener(this));
        binding.logout.setOnClickListener(new SettingLogoutClickListener(this));
        binding.language.setOnClickListener(new SettingAboutClickListener(this));
    }


    public void toggleDownByWifi(View v) {
        binding.downloadWifiCheck.setCheck(!binding.downloadWifiCheck.isChecked());
    }

    public void toggleDelAfterInstall(View v) {
        binding.installEndDelCheck.setCheck(!binding.installEndDelCheck.isChecked());
    }

    public void openLanguageSetting(View view) {
        LanguageSetFragment.startLanguageSetPage(activity);
    }

    public void logout(View view) {
        // Acts only for a signed-in user: it reloads the session, shows a toast, hides the row,
        // then finishes the activity.
        if (UserCache.getInstance().isLoggedIn()) {
            UserCache.getInstance().reloadSession();
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_logout_success);
            binding.logout.setVisibility(View.GONE);
            activity.finish();
        }
    }

    @Override
    public String getPageName() {
        return "SettingFragment";
    }
}
