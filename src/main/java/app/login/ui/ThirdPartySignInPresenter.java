/*
 * Short-lived page that runs one provider sign-in and reports the result to a caller through a
 * binder from the launch bundle. restoreState reads the provider type and a flag. onRefresh starts
 * Google sign-in for type 5 or Twitter authorization for type 4. Results come back through
 * onActivityResult or the Twitter callback. Each outcome, whether success, cancel or failure, is
 * forwarded to the remote callback when there is one, and then the page closes.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import app.activity.launch.ActivityLauncher;
import app.login.TwitterManager;
import app.login.threepart.OnThreePartLoginResult;
import app.ui.page.BasePresenter;
import app.util.Logger2;
import model.LoginInfo;
import login.view.RegisterPageView;

public class ThirdPartySignInPresenter extends BasePresenter<RegisterPageView> implements OnThreePartLoginResult {
    /**
     * Request code passed with the Google sign-in intent; onActivityResult routes by loginType,
     * not by this code.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST_CODE = 149;

    /**
     * Provider type from the "type" bundle entry, 0 when absent. 5 runs Google and 4 runs Twitter;
     * other values start nothing in onRefresh.
     */
    private int loginType;
    /**
     * Read from the "flag" bundle entry and only exposed through isAutoLogin.
     */
    private boolean autoLogin;
    /**
     * Null when the bundle had no binder. Calls through it are wrapped in try, so a remote
     * exception still lets the page finish.
     */
    private OnThreePartLoginResult resultCallback;

    /**
     * The info carries whichever provider fields were filled: the Google id and id token, or the
     * Twitter token and secret.
     */
    @Override
    public void onSuccess(LoginInfo info) {
        if (this.resultCallback != null) {
            try {
                this.resultCallback.onSuccess(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.finish();
    }

    @Override
    public void onCancel() {
        if (this.resultCallback != null) {
            try {
                this.resultCallback.onCancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Empty branch; Google sign-in starts in onRefresh.
        if (5 == this.loginType) {
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.loginType = bundle.getInt("type");
        this.autoLogin = bundle.getBoolean("flag");
        IBinder actionBinder = ActivityLauncher.getBinder(bundle);
        if (actionBinder != null) {
            this.resultCallback = OnThreePartLoginResult.Stub.asInterface(actionBinder);
        }
    }

    public int getLoginType() {
        return this.loginType;
    }

    @Override
    public void onRefresh() {
        // 5 = Google, 4 = Twitter
        if (5 == this.loginType) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build();
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this.activity, gso);
            Intent signInIntent = signInClient.getSignInIntent();
            this.activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
        } else if (3 != this.loginType && 4 == this.loginType) {
            TwitterManager.getInstance().authorize(this.activity, new Callback<TwitterSession>() {
                @Override
                public void failure(TwitterException e) {
                    // Any Twitter authorization error is reported as a cancel.
                    ThirdPartySignInPresenter.this.onCancel();
                }

                @Override
                public void success(Result<TwitterSession> result) {
                    LoginInfo loginInfo = new LoginInfo();
                    // Both values come from the session's auth token and are handed to onSuccess,
                    // which forwards them to the remote callback.
                    loginInfo.twitterSecret = result.data.getAuthToken().secret;
                    loginInfo.twitterToken = result.data.getAuthToken().token;
                    ThirdPartySignInPresenter.this.onSuccess(loginInfo);
                }
            });
        }
    }

    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (5 == this.loginType) {
                // getResult throws ApiException when the Google intent reports an error, and the
                // catch below turns that into onCancel.
                GoogleSignInAccount acct = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.googleId = acct.getId();
                loginInfo.googleIdToken = acct.getIdToken();
                this.onSuccess(loginInfo);
            } else if (4 == this.loginType) {
                // Forwards the result to TwitterManager for the Twitter flow started in onRefresh.
                TwitterManager.getInstance().onActivityResult(this.activity, requestCode, resultCode, data);
            }
        } catch (ApiException e) {
            Logger2.errorWithTag("dev", "第三方登录异常：" + e);
            this.onCancel();
        }
    }

    @Override
    public void onLoginFailed() {
        if (this.resultCallback != null) {
            try {
                this.resultCallback.onLoginFailed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
