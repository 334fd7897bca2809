/*
 * Reacts to login-state changes reported by the user cache and sends posted tasks through that
 * cache's login flow. onAppInit registers this object as a listener. From then on, onStateChanged
 * reinitialises analytics and submits or resets pending requests. Every postRunnable variant ends
 * in postRunnableChecked.
 */
package app.base;

import app.callback4.StateListener;
import app.analytics.AnalyticsUtil;
import app.msg.request.FcmTokenRequest;
import app.net.user.playgames.SubmitPlayGamesRequest;
import app.request.api.LanguageRequest;

public abstract class RunnableDispatcher extends DownloadApplication implements StateListener {

    @Override
    public void runOnMainThread2(Runnable r) {
        // Main-thread posts pass needLogin false, but they still go through the login check.
        postRunnable(r, false);
    }

    @Override
    public void onStateChanged(int state) {
        // State 1 tags analytics with the cached user id. Any other value clears that id and
        // resets pending token, language and play-game state.
        if (1 == state) {
            AnalyticsUtil.initAnalytics(this, user.cache.UserCache.getInstance().getUserId());
            SubmitPlayGamesRequest.submitUnreportedGames(this);
		} else {
			AnalyticsUtil.initAnalytics(this, "");
			FcmTokenRequest.getInstance().resetSubmitting();
			LanguageRequest.getInstance().resetLoading();
			SubmitPlayGamesRequest.clearPrefs(this);
		}
	}

    @Override
    public void onAppInit() {
        super.onAppInit();
        user.cache.UserCache.getInstance().add(this);
    }

    public void postRunnable(Runnable runnable, Boolean needLogin) {
        postRunnableTagged(runnable, needLogin, "");
    }

    public void postRunnableTagged(Runnable runnable, Boolean needLogin, String tag) {
        postRunnableChecked(runnable, needLogin, tag, true);
    }

    // Runs the task directly, or hands it to the user cache's login flow.
    public void postRunnableChecked(Runnable runnable, Boolean needLogin, String tag, Boolean checkLogin) {
        if (!checkLogin) {
            runnable.run();
        } else {
            user.cache.UserCache.getInstance().login(tag, needLogin, runnable);
		}
	}
}
