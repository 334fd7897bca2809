/*
 * Transparent, title-less page shown while an environment check runs for a package, driven by a
 * GamePluginPresenter. openEnvCheck sends Play Store packages to the Google Play notice page
 * instead, and launches this fragment in TransparentActivity for all others. Once shown, the page
 * displays progress or version text and hosts an ad view that stays hidden until onAdShown. It
 * also renders the official-website line. A receiver registered in initData and removed in
 * onDestroy finishes the activity on the finish broadcast, and onResume/onStop notify the
 * presenter as the page returns to and leaves the foreground.
 */
package virtualspace.open.check;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.virtual_space.ui.R;

import app.base.ui.TitleFragment;
import app.config7.VirtualConfigCache;
import app.ui.launch.ActivityLauncher;
import app.vspace.launch.GamePluginPresenter;
import ui.settings.SettingsView;

public class VSOpenCheckEnvFragment extends TitleFragment<GamePluginPresenter> implements SettingsView {
    private TextView progressText;
    private ViewGroup adContainer;
    private TextView addressText;
    /**
     * Non-null only between registerFinishReceiver and unregisterFinishReceiver, so a second
     * unregister call does nothing.
     */
    private FinishReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_open_env_check_layout;
    }

    /**
     * Play Store packages never reach this page. For the rest, the 'data' extra carries
     * addShortCut and 'package_name' carries the package.
     */
    public static void openEnvCheck(final Context context, final String packageName, final boolean addShortCut) {
        if (VirtualConfigCache.getInstance().isPlayStore(packageName)) {
            VSOpenGooglePlayNoticeFragment.openGooglePlayNotice(context, packageName);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, TransparentActivity.class);
            intent.putExtra("has_title", false);
            intent.putExtra("data", addShortCut);
            intent.putExtra("package_name", packageName);
            ActivityLauncher.launchWithIntent(context, VSOpenCheckEnvFragment.class, intent);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        progressText.setText(orientation);
    }

    @Override
    public void onAdLoaded() {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        progressText = rootView.findViewById(R.id.fragment_vs_open_game_env_check_progress);
        adContainer = rootView.findViewById(R.id.fragment_vs_open_game_ad);
        // Starts hidden. Only onAdShown makes it visible, while onAdLoaded and onAdClosed both
        // keep it gone.
        adContainer.setVisibility(View.GONE);
        addressText = rootView.findViewById(R.id.fragment_vs_open_env_check_layout_address);
    }

    @Override
    public void initData() {
        super.initData();
        // The receiver lives from here until onDestroy, so a finish broadcast can close the page
        // for the fragment's whole lifetime.
        registerFinishReceiver();
        showOfficialWebsite();
    }

    @Override
    public void onAdClosed() {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
    }

    /**
     * Builds one line of the website label followed by the address, colouring the label with
     * color_text and the address with color_blue, and puts it in addressText.
     */
    private void showOfficialWebsite() {
        String website = LibApplication.instance.getString(R.string.playmods_240_text_official_website);
        String address = LibApplication.instance.getString(R.string.playmods_text_official_website_address);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(website);
        builder.setSpan(new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_text)), 0, website.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(address);
        // The blue span starts where the label ends. For example, a label of length 5 and an
        // address of length 10 give a span from 5 to 15, exactly the appended address.
        builder.setSpan(new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_blue)), website.length(), (website + address).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        addressText.setText(builder);
    }

    @Override
    public String getPageName() {
        return "VSOpenCheckEnvFragment";
    }

    public boolean isTransparentPage() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with markResumePending in onStop, so the presenter is told both when the page
        // leaves the foreground and when it comes back.
        presenter.resumeContinue();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.markResumePending();
    }

    private void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bradaro.finish.stubactivity");
        receiver = new FinishReceiver();
        // Registered on the host activity, so unregisterFinishReceiver must use the same activity.
        activity.registerReceiver(receiver, filter);
    }

    private void unregisterFinishReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onAdShown(View adView) {
        adContainer.setVisibility(View.VISIBLE);
        // Earlier ad views are removed first, so the container holds only the newest ad.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    @Override
    public void showVersion(String versionInfo) {
        progressText.setText(versionInfo);
    }

    public class FinishReceiver extends BroadcastReceiver {

        private FinishReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter finishes the host activity. The intent's contents
            // are not read.
            finishActivity();
        }
    }
}
