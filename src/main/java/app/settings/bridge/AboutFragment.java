/*
 * Shows the about screen: initData fills the version, website and email rows and binds the four
 * link rows. Privacy, terms and disclaimer clicks go through listener objects that wrap the click
 * in a closure for TaskExecutor.aroundOnClick. Each closure's run calls back into openPrivacy,
 * openTerms or openDisclaimer, which open an in-app web page titled from a string resource. The
 * permission row is bound with a plain lambda instead.
 */
package app.settings.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.R;

import app.activity.launch.ActivityLauncher;
import app.analytics.LanguageManager;
import app.config3.ConfigManager;
import app.network.ApiConfig;
import app.ui.fragment2.WebViewFragment;
import app.ui.holder.AboutBinding;
import app.ui.contract.SettingView;
import app.ui.presenter.SettingPresenter;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.Dimens;
import app.util.VersionUtils;

public class AboutFragment extends BaseRefreshBindingFragment<SettingPresenter, AboutBinding> implements SettingView {

    public static void startAboutPage(Context context) {
        ActivityLauncher.startWithTitleIntent(context, AboutFragment.class
                , ActivityLauncher.getString(R.string.playmods_text_manager_about), new Intent());
    }

    public void openDisclaimer() {
        // The address is built at click time from the API base URL, a path and the current
        // language code, so a language change after the page opened is picked up; no slash is
        // inserted, so the base URL's own trailing separator is relied on. With code "en" the
        // query ends "disclaimer?language=en".
        String DISCLAIMER_URL = ApiConfig.getApiBaseUrl() + "disclaimer?language=" + LanguageManager.getInstance().getCurrentLanguageCode();
        WebViewFragment.start(activity, DISCLAIMER_URL
                , LibApplication.instance.getResources().getString(R.string.playmods_text_about_disclaimer));
    }

    public void openPrivacy() {
        // Same scheme as openDisclaimer, with the privacy path and the policy title.
        String PRIVACY_URL = ApiConfig.getApiBaseUrl() + "privacy?language=" + LanguageManager.getInstance().getCurrentLanguageCode();
        WebViewFragment.start(activity, PRIVACY_URL
                , LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
    }

    public void openTerms() {
        // Same scheme again, with the service path and the terms title.
        String TERMS_URL = ApiConfig.getApiBaseUrl() + "service?language=" + LanguageManager.getInstance().getCurrentLanguageCode();
        WebViewFragment.start(activity, TERMS_URL
                , LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
    }

    private void openPermissionPage(View view) {
        // Opens a fixed address that, unlike the other three pages, is neither built from the API
        // base URL nor tagged with the current language.
        WebViewFragment.start(activity, "https://resource.example/app/page/permission.html"
                , LibApplication.instance.getResources().getString(R.string.playmods_260_txt_permission_desc));
    }

    @Override
    public void initData() {
        super.initData();
        binding.versionText.setText(VersionUtils.getVersionText(LibApplication.instance.getClientVersionName()));
        // Website and email are read from ConfigManager once per initData call, so a later config
        // change is not shown until this runs again.
        binding.websiteItem.updateText(ConfigManager.getInstance().getWebsite(), Dimens.dp14, true);
        binding.emailItem.updateText(ConfigManager.getInstance().getEmail(), Dimens.dp14, true);
        // Each listener keeps this fragment so that its static invoke method can call back into
        // the matching open method.
        binding.policyItem.setOnClickListener(new PrivacyClickListener(this));
        binding.termsItem.setOnClickListener(new TermsClickListener(this));
        binding.disclaimerItem.setOnClickListener(new DisclaimerClickListener(this));
        // Unlike the three rows above, this click does not pass through
        // TaskExecutor.aroundOnClick.
        binding.permissionItem.setOnClickListener((v) -> this.openPermissionPage(v));
    }

    @Override
    public String getPageName() {
        return "AboutFragment";
    }
}
