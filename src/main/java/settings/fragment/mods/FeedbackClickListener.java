/*
 * Opens the feedback link in a browser when the feedback text on the request page is clicked; the
 * URL is read from ConfigManager on every click, not cached.
 */
package settings.fragment.mods;

import android.view.View;

import app.config3.ConfigManager;
import app.util.BrowserLauncher;

/**
 * 反馈点击事件
 */
public class FeedbackClickListener implements View.OnClickListener {

    public final RequestModsDetailFragment fragment;

    public FeedbackClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BrowserLauncher.getInstance().openUrl(ConfigManager.getInstance().getDiscordUrl());
    }
}
