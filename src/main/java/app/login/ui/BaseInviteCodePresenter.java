/*
 * Base presenter for pages that first ask the server to email a verification code and then submit
 * a form that uses it. bindInviteCode builds the code request and takes its type from the
 * subclass's getRequestType, so the registration and password-reset pages share one request path
 * with different type values. The invite code restored from the bundle is kept in a public field
 * for subclasses. Each subclass sends its own form request in submitForm.
 */
package app.login.ui;

import android.os.Bundle;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.google.R;

import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import login.request.VerifyCodeRequest;
import login.view.CountdownLoginView;
import app.login.CodeCountdown;

public abstract class BaseInviteCodePresenter<AbstractLoginModel extends CountdownLoginView> extends BasePresenter<AbstractLoginModel> {
    /**
     * Set from the "invite_code" bundle entry in restoreState; it is null when that entry is
     * absent.
     */
    public String inviteCode;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.inviteCode = bundle.getString("invite_code");
    }

    /**
     * Sends the code request for the given email. The loading dialog shown in onStart is closed
     * from onFinish through onCodeSent, after the server message is toasted.
     */
    public void bindInviteCode(String email) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setEmail(email);
        request.setType(this.getRequestType());
        // A success response starts the shared countdown, so the resend control waits before
        // another request can be made.
        this.sendRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onFinish(EntityResponseBean<String> responseBean) {
                super.onFinish(responseBean);
                ToastUtils.getInstance().showLongToast(responseBean.msg);
                BaseInviteCodePresenter.this.onCodeSent();
            }

            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                ToastUtils.getInstance().showLongToast(responseBean.msg);
                CodeCountdown.getInstance().startCountdown();
            }

            @Override
            public void onStart() {
                BaseInviteCodePresenter.this.showLoading(R.string.playmods_190_dlg_goto_request_code);
            }
        });
    }

    /**
     * The code request has ended: its loading dialog closes.
     */
    public void onCodeSent() {
        DialogManager.getInstance().dismissAll(this.activity);
    }

    public abstract int getRequestType();

    public abstract void submitForm(String email, String code, String password, String inviteCode);
}
