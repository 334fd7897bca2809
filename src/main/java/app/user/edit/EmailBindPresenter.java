/*
 * Binds an email address to the logged-in account from the invite-code form. submitForm builds a
 * bind request from the form values and shows a loading dialog when it starts. When the request
 * finishes, it toasts the server message and dismisses every dialog. A success also stores the
 * returned user info and refreshes.
 */
package app.user.edit;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import callback.CallbackDispatcher;
import app.util.DialogManager;
import app.util.ToastUtils;
import app.login.ui.BaseInviteCodePresenter;
import user.cache.UserCache;
import f1.u.e.f.request.user.BindEmailRequest;
import f1.u.e.f.view.country.CountryPickerView;

public class EmailBindPresenter extends BaseInviteCodePresenter<CountryPickerView> {

    @Override
    public void submitForm(String email, String password, String verifyCode, String inviteCode) {
        BindEmailRequest request = new BindEmailRequest();
        request.setInviteCode(inviteCode);
        request.setEmail(email);
        request.setVerifyCode(password);
        request.setPassword(verifyCode);
        sendRequest(request, new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onStart() {
                // This loading dialog stays up until onFinish dismisses all dialogs on the
                // activity.
                showLoading(R.string.playmods_190_dlg_goto_binding_email);
            }

            @Override
            public void onFinish(EntityResponseBean<UserInfoBean> bean) {
                ToastUtils.getInstance().showLongToast(bean.msg);
                DialogManager.getInstance().dismissAll(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                super.onSuccess(bean);
                // The cache is written before refreshData runs.
                UserCache.getInstance().setUserInfo(bean.data);
                EmailBindPresenter.this.refreshData();
            }
        });
    }

    @Override
    public int getRequestType() {
        // Hands the fixed type 1 to the inherited invite-code flow.
        return 1;
    }
}
