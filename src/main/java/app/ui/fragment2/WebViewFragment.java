/*
 * A web page fragment that uses WebViewBaseFragment with WebViewPresenter and WebViewHolder,
 * adding only its own launcher and page name.
 */
package app.ui.fragment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.activity.launch.ActivityLauncher;
import app.list.WebViewContract;
import app.ui.holder.WebViewHolder;
import app.base.lib.presenter.page.WebViewPresenter;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends WebViewBaseFragment<WebViewPresenter, WebViewHolder>
        implements WebViewContract {

    /**
     * Passes the same extras as the base start but launches this class.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.startWithTitleIntent(context, WebViewFragment.class, title, intent);
    }

    @Override
    public String getPageName() {
        return "WebViewFragment";
    }

}
