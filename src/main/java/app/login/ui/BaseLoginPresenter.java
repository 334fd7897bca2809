/*
 * Shared base for login presenters. It holds one response callback that a subclass can pass to
 * sendRequest for any login request. The callback shows a loading dialog on start. When the reply
 * carries a user id, it saves the user and finishes the activity. Otherwise it dismisses dialogs
 * and hands the reply to handleLoginResult. The outcome hooks are empty or only toast here, so
 * subclasses override just the outcomes they need.
 */
package app.login.ui;

import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;
import com.dalbera.plugin.login.google.R;

import app.list.BaseListCallback;
import app.login.UserManager2;
import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import callback.ResponseCallback;

public abstract class BaseLoginPresenter<AbstractLoginModel extends BaseListCallback> extends BasePresenter<AbstractLoginModel> {

    /**
     * One instance per presenter, reused for every login request it sends; it keeps no per-request
     * fields.
     */
    public ResponseCallback<UserLoginBean> loginCallback = new CallbackDispatcher<UserLoginBean>() {
        @Override
        public void onFailure(EntityResponseBean<UserLoginBean> responseBean) {
            super.onFailure(responseBean);
            DialogManager.getInstance().dismissAll(BaseLoginPresenter.this.activity);
            BaseLoginPresenter.this.handleLoginResult(responseBean);
        }

        @Override
        public void onSuccess(EntityResponseBean<UserLoginBean> responseBean) {
            super.onSuccess(responseBean);
            // A reply carrying a user id is treated as a completed login: the user is saved, the
            // hook runs and the activity closes. Otherwise it falls through to onFailure, which
            // dismisses dialogs and shows the message.
            if (responseBean.data != null && !TextUtils.isEmpty(responseBean.data.userId)) {
                UserManager2.getInstance().saveUserLogin(responseBean.data);
                BaseLoginPresenter.this.onLoginSuccess(responseBean);
                BaseLoginPresenter.this.activity.finish();
            } else {
                this.onFailure(responseBean);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            BaseLoginPresenter.this.showLoading(R.string.playmods_190_dlg_goto_login);
        }
    };

    /**
     * By default only the server message is shown; subclasses may add view updates on top.
     */
    public void handleLoginResult(EntityResponseBean<UserLoginBean> responseBean) {
        ToastUtils.getInstance().showLongToast(responseBean.msg);
    }

    public void onLoginSuccess(EntityResponseBean<UserLoginBean> responseBean) {
    }

    /**
     * Empty hooks for third-party outcomes; the string carries the message to show.
     */
    public void onLoginFailed(String errMsg) {
    }

    public void onLoginCancelled(String errMsg) {
    }

}
