/*
 * Drives the profile screen's account actions: linking and unlinking Google, Facebook and Twitter
 * logins, and saving gender, birthday and avatar through the inherited profile update. A platform
 * click reads the cached user info to choose a path. An empty platform field starts the
 * third-party login flow, and its LoginInfo is turned into the matching bind request. A filled
 * field opens the unlink dialog. Bind requests share one callback that stores the returned user
 * info or shows a failure message, and the platform's display name is kept in a field between the
 * click and these later callbacks and dialogs.
 */
package app.user.edit;

import app.dialog2.NoticeDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.dialog2.BaseAlertDialog;
import app.callback4.ItemClickListener;
import callback.CallbackDispatcher;
import callback.ResponseCallback;
import app.util.DialogManager;
import app.util.ToastUtils;
import model.LoginInfo;
import app.login.fragment.GoogleLoginFragment;
import login.callback.LoginListenerAdapter;
import user.cache.UserCache;
import f1.u.e.f.request.user.BindFacebookRequest;
import f1.u.e.f.request.user.BindGoogleRequest;
import f1.u.e.f.request.user.BindTwitterRequest;
import f1.u.e.f.request.user.UnbindThirdRequest;
import f1.u.e.f.view.country.ProfileView;

import java.util.ArrayList;
import java.util.List;

public class AccountBindPresenter extends UserInfoPresenter<ProfileView> {

    /**
     * Display name of the platform last clicked, set in bindOrUnbindAccount before any login or
     * dialog starts. The bind failure dialog and the unlink dialog titles read it later, so a
     * second click before a response arrives replaces it.
     */
    private String boundAccountName;

    public void onTwitterBindClick() {
        // The third argument is true when the cached user info already holds a Twitter value,
        // which routes to the unlink dialog instead of a new login; the cast expects the cache to
        // hold a UserInfoBean.
        bindOrUnbindAccount(R.string.playmods_text_login_twitter, 4, !TextUtils.isEmpty(((UserInfoBean) UserCache.getInstance().getUserInfo()).twitter));
    }


    public void updateGender(int gender) {
        // Only the sex slot carries a value, as the gender's decimal text, so 1 becomes "1". Both
        // tips are empty, so the toasts fall back to the server message.
        updateUserInfoAndNotify("", "", gender + "", "", "", "", "");
    }

    public void updateBirthday(int time) {
        // The int goes into the birthday slot as its decimal text, e.g. 946684800 becomes
        // "946684800"; every other slot stays empty.
        updateUserInfoAndNotify("", "", "", time + "", "", "", "");
    }

    public void uploadUserIcon(List<String> files) {
        // The loading dialog is shown before the upload starts.
        showLoading(R.string.playmods_dlg_loading_upload_user_icon);
        final ArrayList<String> results = new ArrayList<>();
        uploadFiles(files, results, results);
    }

    public void updateUserIcon(String remotePath) {
        // Both tip strings are given here, so success and failure toasts use these texts instead
        // of the server message.
        updateUserInfoAndNotify(
                remotePath,
                "",
                "",
                "",
                "",
                LibApplication.instance.getResources().getString(R.string.playmods_toast_update_user_icon_success),
                LibApplication.instance.getResources().getString(R.string.playmods_toast_update_user_icon_fail));
    }

    @Override
    public void onArgs(int requestCode, Object... targets) {
        // targets[0] must be a List of strings. Only its first entry is sent as the head icon, so
        // an empty list throws IndexOutOfBoundsException before any request is made.
        List<String> results = (List<String>) targets[0];
        updateUserIcon(results.get(0));
    }

    private void bindTwitterAccount(LoginInfo loginInfo) {
        // Twitter binding sends both the token and the secret from the login result. Google sends
        // an id and an id token, and Facebook sends only a token.
        BindTwitterRequest request = new BindTwitterRequest();
        request.setSecret(loginInfo.twitterSecret);
        request.setToken(loginInfo.twitterToken);
        sendRequest(request, this.accountBindCallback);
    }

    /**
     * Shared by all three bind requests. Success replaces the cached user info with the response
     * data and toasts the server message. On failure, code 200018 opens the notice built from
     * boundAccountName, and any other code toasts the server message.
     */
    private ResponseCallback<UserInfoBean> accountBindCallback = new CallbackDispatcher<UserInfoBean>() {
        @Override
        public void onFailure(EntityResponseBean<UserInfoBean> bean) {
            super.onFailure(bean);
            if( bean.code == 200018 ) {
                // 已绑定过第三方
                showAlreadyBoundDialog(boundAccountName);
            } else {
                ToastUtils.getInstance().showLongToast(bean.msg);
            }
        }

        @Override
        public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
            super.onSuccess(bean);
            UserCache.getInstance().setUserInfo(bean.data);
            ToastUtils.getInstance().showLongToast(bean.msg);

        }
    };

    private void showAlreadyBoundDialog(String platform) {
        // Only the third button label is set on this notice, and its title is the formatted string
        // with the platform name filled in.
        NoticeDialog.Builder builder = new NoticeDialog.Builder(activity);
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        builder.setThirdRes(R.string.playmods_190_dlg_confirm);
        titleBuilder.append(activity.getResources().getString(R.string.playmods_190_dlg_three_part_account_has_binding, platform));
        builder.setTitle(titleBuilder).build();
    }

    @Override
    public void onUserInfoRefreshed() {
        this.view.onUserInfoChanged();
    }

    @Override
    public void onUserInfoUpdated() {
        // The view is checked for null before the change is forwarded, because this hook runs from
        // a request callback.
        if (this.view != null) {
            this.view.onUserInfoChanged();
        }
    }

    private void bindGoogleAccount(LoginInfo loginInfo) {
        BindGoogleRequest request = new BindGoogleRequest();
        request.setId(loginInfo.googleId);
        request.setToken(loginInfo.googleIdToken);
        sendRequest(request, this.accountBindCallback);
    }

    private void bindFacebookAccount(LoginInfo loginInfo) {
        BindFacebookRequest request = new BindFacebookRequest();
        request.setToken(loginInfo.facebookToken);
        sendRequest(request, this.accountBindCallback);
    }

    public void onFacebookBindClick() {
        bindOrUnbindAccount(R.string.playmods_text_login_facebook, 3, !TextUtils.isEmpty(((UserInfoBean) UserCache.getInstance().getUserInfo()).facebook));
    }

    public void onGoogleBindClick() {
        bindOrUnbindAccount(R.string.playmods_text_login_three_part_google, 5, !TextUtils.isEmpty(((UserInfoBean) UserCache.getInstance().getUserInfo()).google));
    }

    private void bindOrUnbindAccount(final int platformTitleResId, final int platformType, boolean isBind) {
        // Resolved before branching so that both the login callback path and the unlink dialog see
        // the name of this click's platform.
        boundAccountName = activity.getResources().getString(platformTitleResId);
        if (!isBind) {
            // Only onSuccess is overridden, so other login outcomes send no bind request. A
            // platformType other than 3, 4 or 5 would log in but bind nothing.
            GoogleLoginFragment.startGoogleLogin(activity, platformType, false, new LoginListenerAdapter() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    // platform types: 5 Google, 3 Facebook, 4 Twitter
                    if (5 == platformType) {
                        bindGoogleAccount(loginInfo);
                    } else if (3 == platformType) {
                        bindFacebookAccount(loginInfo);
                    } else if (4 == platformType) {
                        bindTwitterAccount(loginInfo);
                    }
                }
            });
        } else {
            showUnbindConfirmDialog(platformTitleResId, platformType);
        }
    }

    /**
     * With an email on the account, the title is tip1, a space, the platform name and "?", and the
     * listener set through setConfirmListener sends the unlink request. Without an email, the
     * dialog shows tip2 followed by the platform name with a single button, and no request is
     * sent.
     */
    private void showUnbindConfirmDialog(final int platformTitleResId, final int platformType) {
        NoticeDialog.Builder builder = new NoticeDialog.Builder(activity);
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        if (UserCache.getInstance().hasEmail()) {
            builder.setConfirmRes(R.string.playmods_dlg_cancel);
            builder.setCancelRes(R.string.playmods_190_dlg_confirm);
            titleBuilder.append(activity.getResources().getString(R.string.playmods_190_dlg_confirm_tip1));
            titleBuilder.append(" ");
            titleBuilder.append(boundAccountName);
            titleBuilder.append("?");
            builder.setConfirmListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseAlertDialog dialog) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The message reads as the unbinding label, a space, then the platform name
                    // from platformTitleResId.
                    builder.append(AccountBindPresenter.this.activity.getResources().getString(R.string.playmods_190_dlg_goto_unbinding));
                    builder.append(" ");
                    builder.append(AccountBindPresenter.this.activity.getResources().getString(platformTitleResId));
                    // Shows the message dialog with the platform being unbound while the request
                    // runs.
                    AccountBindPresenter.this.showMessageDialog(builder);
                    UnbindThirdRequest request = new UnbindThirdRequest();
                    request.setPlatform(platformType);
                    AccountBindPresenter.this.sendRequest(request, new CallbackDispatcher<UserInfoBean>() {
                        @Override
                        public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                            super.onFailure(bean);
                            // Both outcomes dismiss every dialog on the activity, which also
                            // closes the message dialog shown before the request.
                            DialogManager.getInstance().dismissAll(AccountBindPresenter.this.activity);
                            ToastUtils.getInstance().showLongToast(bean.msg);
                        }

                        @Override
                        public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                            // The cache takes the returned user info before the dialogs close and
                            // the server message is toasted.
                            UserCache.getInstance().setUserInfo(bean.data);
                            DialogManager.getInstance().dismissAll(AccountBindPresenter.this.activity);
                            ToastUtils.getInstance().showLongToast(bean.msg);
                        }
                    });
                }
            });
            builder.setTitle(titleBuilder).build();
        } else {
            titleBuilder.append(activity.getResources().getString(R.string.playmods_190_dlg_confirm_tip2));
            titleBuilder.append(boundAccountName);
            builder.setThirdRes(R.string.playmods_190_dlg_confirm);
            builder.setTitle(titleBuilder).build();
        }
    }
}
