/*
 * Registration presenter. It requests a verification code with type 1 through the inherited
 * bindInviteCode. submitForm then sends the email, code, password and invite code as one register
 * request. A success response saves the returned user and closes the page; the toast and dialog
 * dismissal are done in onFinish.
 */
package app.login.ui;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;
import com.dalbera.plugin.login.google.R;

import app.login.UserManager2;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import login.request.RegisterRequest;
import login.view.ResendView;

public class RegisterPresenter extends BaseInviteCodePresenter<ResendView> {

    @Override
    public int getRequestType() {
        // This value is sent as the code request's type by bindInviteCode; ResetPasswordPresenter
        // sends 2 instead.
        return 1;
    }

    @Override
    public void submitForm(String email, String code, String password, String inviteCode) {
        RegisterRequest request = new RegisterRequest();
        request.setInviteCode(inviteCode);
        request.setEmail(email);
        request.setVerifyCode(code);
        request.setPassword(password);
        this.sendRequest(request, new CallbackDispatcher<UserLoginBean>() {
            @Override
            public void onFinish(EntityResponseBean<UserLoginBean> responseBean) {
                // Shows the server message and closes the loading dialog opened in onStart.
                ToastUtils.getInstance().showLongToast(responseBean.msg);
                DialogManager.getInstance().dismissAll(RegisterPresenter.this.activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<UserLoginBean> responseBean) {
                super.onSuccess(responseBean);
                // A success response is treated as the created account: its data is saved
                // unchecked, even when null.
                UserManager2.getInstance().saveUserLogin(responseBean.data);
                RegisterPresenter.this.finish();
            }

            @Override
            public void onStart() {
                RegisterPresenter.this.showLoading(R.string.playmods_190_dlg_goto_register);
            }
        });
    }
}
