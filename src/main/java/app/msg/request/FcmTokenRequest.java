package app.msg.request;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import callback.CallbackDispatcher;
import request.ObjectRequest;

/**
 * Single shared instance, so the submitting flag guards all token uploads in the process.
 */
public class FcmTokenRequest extends ObjectRequest<String> {

    private static volatile FcmTokenRequest instance;
    
    private boolean submitting;

    public static FcmTokenRequest getInstance() {
        if (instance == null) {
            synchronized (FcmTokenRequest.class) {
                if (instance == null) {
                    instance = new FcmTokenRequest();
                }
            }
        }
        return instance;
    }

    private FcmTokenRequest() {
        // Only failure clears submitting; after a success, uploads stay blocked until
        // resetSubmitting is called.
        withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                submitting = false;
            }

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
            }
        });
    }

    public FcmTokenRequest setToken(String token) {
        params.token = token;
        return this;
    }

    /**
     * 重置提交状态，允许重新提交
     */
    public void resetSubmitting() {
        submitting = false;
    }

    @Override
    public void execute() {
        // Uploads only when logged in; otherwise the call returns without sending or setting
        // submitting.
        if (!LibApplication.instance.isLoggedIn()) {
            return;
        }

        // 检查token是否为空
        if (TextUtils.isEmpty(params.token)) {
            return;
        }

        // 先检查submitting状态
        if (submitting) {
            return;
        }

        // Lock makes the check-and-set atomic, so two threads cannot both start a request.
        synchronized (FcmTokenRequest.class) {
            // 加锁后再次检查
            if (submitting) {
                return;
            }
            submitting = true;
        }

        super.execute();
    }

    @Override
    public String getPath() {
        return "account/fcm";
    }
}
