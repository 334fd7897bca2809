/*
 * Opens a translucent page with no title for third-party sign-in and picks its prompt text.
 * startGoogleLogin puts the type, the auto-login flag and the listener's binder into an Intent and
 * launches this fragment through ActivityLauncher. initView then reads the type and mode from the
 * presenter and shows a login prompt when auto-login is on, or a binding prompt when it is off.
 */
package app.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.plugin.login.google.R;

import app.activity.launch.ActivityLauncher;
import app.base.ui.TitleFragment;
import app.login.ui.ThirdPartySignInPresenter;
import login.callback.LoginListenerAdapter;
import login.view.RegisterPageView;

public class GoogleLoginFragment extends TitleFragment<ThirdPartySignInPresenter> implements RegisterPageView {

    public static final int TYPE_GOOGLE = 5;
    public static final int TYPE_TWITTER = 4;
    public static final int TYPE_FACEBOOK = 3;

    /**
     * Types 6 and 7 match no branch in initView, as does any value outside 3 to 5, so no prompt
     * text is set for them.
     */
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    /**
     * 打开登录页面
     */
    public static void startGoogleLogin(Context context, int type, boolean autoLogin, LoginListenerAdapter listener) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("type", type);
        intent.putExtra("flag", autoLogin);
        // The listener is passed as its binder rather than as a plain extra, so the launched page
        // can reach it through ActivityLauncher.
        ActivityLauncher.putBinder(intent, listener.asBinder());
        ActivityLauncher.startWithIntent(context, GoogleLoginFragment.class, intent);
    }


    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        int type = this.presenter.getLoginType();
        // The auto-login flag picks the login strings and its absence picks the binding strings;
        // for example, type 4 with auto-login off shows the Twitter binding prompt.
        if (presenter.isAutoLogin()) {
            if (TYPE_GOOGLE == type) {
                onPositionChanged(R.string.playmods_dlg_goto_google_login);
            } else if (TYPE_TWITTER == type) {
                onPositionChanged(R.string.playmods_190_dlg_goto_twitter_login);
            } else if (TYPE_FACEBOOK == type) {
                onPositionChanged(R.string.playmods_190_dlg_goto_facebook_login);
            }
        } else {
            if (TYPE_GOOGLE == type) {
                onPositionChanged(R.string.playmods_190_dlg_goto_google_binding);
            } else if (TYPE_TWITTER == type) {
                onPositionChanged(R.string.playmods_190_dlg_goto_twitter_binding);
            } else if (TYPE_FACEBOOK == type) {
                onPositionChanged(R.string.playmods_190_dlg_goto_facebook_binding);
            }
        }
    }

    @Override
    public String getPageName() {
        return "GoogleLoginFragment";
    }
}
