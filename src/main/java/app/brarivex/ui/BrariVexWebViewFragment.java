/*
 * Web-view page without a title bar whose close button is wired through CloseClickListener.
 * startWebView opens it by handing ActivityLauncher the fragment class and an intent that carries
 * the URL and a no-title flag as extras.
 */
package app.brarivex.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.activity.launch.ActivityLauncher;
import app.simple.SimpleListPresenter;
import app.ui.fragment2.WebViewBaseFragment;
import app.ui.holder.BrariVexWebviewBinding;
import other.OtherView;

import com.blankj.utilcode.util.BarUtils;

public class BrariVexWebViewFragment extends WebViewBaseFragment<SimpleListPresenter, BrariVexWebviewBinding> implements OtherView {

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // The web view and the close button are given the status bar margin before the listener is attached.
        BarUtils.addMarginTopEqualStatusBarHeight(this.webView);
        BarUtils.addMarginTopEqualStatusBarHeight(this.binding.closeButton);
        // 注册事件

        this.binding.closeButton.setOnClickListener(new CloseClickListener(this));
    }


    public static void startWebView(Context context, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("has_title", false);
        // The launcher receives the class rather than an instance, so the url and has_title values
        // travel only as intent extras.
        ActivityLauncher.startWithIntent(context, BrariVexWebViewFragment.class, intent);
    }

    @Override
    public String getPageName() {
        return "BrariVexWebViewFragment";
    }

}
