/*
 * Web page fragment opened through launchWebView, which puts the URL and flags into an intent and
 * starts this fragment via ActivityLauncher; its WebView user agent gets a fixed suffix.
 */
package app.ui.game.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.ui.fragment2.WebViewBaseFragment;
import app.activity.launch.ActivityLauncher;
import app.download.DownloadTitlePresenter;
import download.DownloadBaseView;

import app.ui.holder.WebViewHolder;

@SuppressLint({"SetJavaScriptEnabled"})
public class InviteWebViewFragment extends WebViewBaseFragment<DownloadTitlePresenter, WebViewHolder> implements DownloadBaseView {

    @Override
    public void configureSettings(WebSettings webSettings) {
        super.configureSettings(webSettings);
        webSettings.setUserAgentString(webSettings.getUserAgentString().concat("playmods"));
    }

    @Override
    public String getPageName() {
        return "InviteWebViewFragment";
    }

    public static void launchWebView(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        // has_title is true only for a non-empty title, and a null title counts as empty.
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.startWithTitleIntent(context, InviteWebViewFragment.class, title, intent);
    }
}
