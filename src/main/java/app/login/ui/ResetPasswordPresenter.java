/*
 * Password-reset presenter. It requests an emailed code with type 2 through the inherited
 * bindInviteCode. submitForm then sends the email, code and new password; the invite code argument
 * is not put into the request. On success the app logs the current user out and closes the page.
 */
package app.login.ui;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.google.R;

import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import login.request.ResetPasswordRequest;
import login.view.CodeCountdownView;

public class ResetPasswordPresenter extends BaseInviteCodePresenter<CodeCountdownView> {

    @Override
    public void submitForm(String email, String code, String password, String inviteCode) {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setEmail(email);
        request.setVerifyCode(code);
        request.setPassword(password);
        this.sendRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onFinish(EntityResponseBean<String> responseBean) {
                super.onFinish(responseBean);
                // Dismisses the loading dialog opened in onStart, then shows the server message.
                DialogManager.getInstance().dismissAll(ResetPasswordPresenter.this.activity);
                ToastUtils.getInstance().showLongToast(responseBean.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                // A success response closes the page after logging out, so it is handled as
                // the completed reset.
                super.onSuccess(responseBean);
                LibApplication.instance.logout();
                ResetPasswordPresenter.this.finish();
            }

            @Override
            public void onStart() {
                ResetPasswordPresenter.this.showLoading(R.string.playmods_190_dlg_goto_reset_pwd);
            }
        });
    }

    @Override
    public int getRequestType() {
        // Sent as the code request type by bindInviteCode; RegisterPresenter sends 1.
        return 2;
    }
}
