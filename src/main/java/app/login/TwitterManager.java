package app.login;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import app.util.ToastUtils;
import net.pro.playmods.R;

/**
 * Twitter sign-in through Twitter Kit, and the outcome of a tweet shared with its composer.
 */
public class TwitterManager {

    private static volatile TwitterManager instance;

    private TwitterAuthClient authClient;

    public static TwitterManager getInstance() {
        if (instance == null) {
            synchronized (TwitterManager.class) {
                if (instance == null) {
                    instance = new TwitterManager();
                }
            }
        }
        return instance;
    }

    private TwitterAuthClient getAuthClient() {
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        return authClient;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        getAuthClient().authorize(activity, callback);
    }

    /**
     * Hands the sign-in page's result to the client, which calls the authorize callback.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        getAuthClient().onActivityResult(requestCode, resultCode, data);
    }

    public void showShareSuccess() {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_share_success);
    }

    public void showShareFailed() {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_share_fail);
    }
}
