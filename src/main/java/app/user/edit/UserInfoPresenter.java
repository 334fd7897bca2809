/*
 * Base presenter for profile screens that loads and updates the current user's info through
 * UserCache. onRefresh loads from the server when logged in, and the onUserInfoRefreshed hook lets
 * subclasses redraw. updateUserInfo sends a profile update while a message dialog is shown, toasts
 * the result and writes the cache. updateUserInfoAndNotify wraps it so subclasses learn of success
 * through onUserInfoUpdated. Both hooks do nothing here, and subclasses override them.
 */
package app.user.edit;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.list.BaseListCallback;
import callback.CallbackDispatcher;
import callback.ResponseCallback;
import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import user.cache.UserCache;
import f1.u.e.f.request.user.UpdateProfileRequest;
import f1.u.e.f.request.user.UserInfoRequest;

public class UserInfoPresenter<AbstractLoginModel extends BaseListCallback> extends BasePresenter<AbstractLoginModel> {


    public void loadUserInfo() {
        // Runs the hook before the request is sent, so the view can draw whatever the cache
        // already holds, then runs it again from onFailure.
        onUserInfoRefreshed();
        UserInfoRequest request = new UserInfoRequest();
        sendRequest(request, new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                super.onFailure(bean);
                onUserInfoRefreshed();
            }

            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                super.onSuccess(bean);
                // Success only writes the cache. The refresh hook is not called on this path.
                UserCache.getInstance().setUserInfo(bean.data);
            }
        });

    }

    /**
     * Called before a load, on load failure, and when logged out.
     */
    public void onUserInfoRefreshed() {

    }

    @Override
    public void onRefresh() {
        if (UserCache.getInstance().isLoggedIn()) {
            loadUserInfo();
        } else {
            // No request is made for a logged-out user, but the hook still runs so the view can
            // draw.
            onUserInfoRefreshed();
        }
    }

    /**
     * Static so other presenters can call it with their own context, as the country picker does.
     * Callers pass empty strings for fields they leave out. An empty tip falls back to the
     * server's bean.msg. For example, the nickname editor passes only a success tip, so its
     * failures toast the server text.
     */
    public static void updateUserInfo(final Context context, final ResponseCallback<UserInfoBean> callback, final String icon, final String name, final String sex, final String birthday, final String country, final String successTipContent, final String failTipContent) {
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setHeadIcon(icon);
        request.setNickName(name);
        request.setSex(sex);
        request.setBirthday(birthday);
        request.setArea(country);
        request.withContext(context);
        request.withCallback(new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // The message dialog is shown as soon as the request starts, before any response
                // arrives.
                LibApplication.instance.showMessageDialog(context, context.getResources().getString(R.string.playmods_190_dlg_update_user_info));
            }
            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                if (!TextUtils.isEmpty(failTipContent)) {
                    ToastUtils.getInstance().showLongToast(failTipContent);
                } else {
                    ToastUtils.getInstance().showLongToast(bean.msg);
                }
            }

            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                UserCache.getInstance().setUserInfo(bean.data);
                if (!TextUtils.isEmpty(successTipContent)) {
                    ToastUtils.getInstance().showLongToast(successTipContent);
                } else {
                    ToastUtils.getInstance().showLongToast(bean.msg);
                }
                // Of all the events, only onSuccess is forwarded to the caller's callback.
                // onStart, onFailure and onFinish never reach it.
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish(EntityResponseBean<UserInfoBean> bean) {
                super.onFinish(bean);
                // Closes the message dialog from onStart by dismissing every dialog on the
                // context.
                DialogManager.getInstance().dismissAll(context);
            }
        });
        // Executes directly with the callback set above, not through the presenter's
        // sendRequest.
        request.execute();
    }

    /**
     * Uses the presenter's activity as the context. onUserInfoUpdated fires only when the
     * dispatcher's onSuccess runs.
     */
    public void updateUserInfoAndNotify(final String icon, final String name, final String sex, final String birthday, final String country, final String successTipContent, final String failTipContent) {
        // The anonymous dispatcher runs its own super.onSuccess before calling the hook.
        updateUserInfo(activity, new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean bean) {
                super.onSuccess(bean);
                onUserInfoUpdated();
            }
        }, icon, name, sex, birthday, country, successTipContent, failTipContent);
    }

    public void onUserInfoUpdated() {

    }
}
