package app.request.api;

import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;

import callback.CallbackDispatcher;
import request.ObjectRequest;

/**
 * Tells the server the user's app language. One shared instance: while a report is under way a
 * second execute does nothing; a reply of either kind ends it, and resetLoading clears it after a
 * sign-out or a language change.
 */
public class LanguageRequest extends ObjectRequest<String> {

    private static volatile LanguageRequest instance;

    private boolean loading;

    public static LanguageRequest getInstance() {
        if (instance == null) {
            synchronized (LanguageRequest.class) {
                if (instance == null) {
                    instance = new LanguageRequest();
                }
            }
        }
        return instance;
    }

    private LanguageRequest() {
        withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                loading = false;
            }

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                loading = false;
            }
        });
    }

    public LanguageRequest setCode(String code) {
        params.language = code;
        return this;
    }

    public void resetLoading() {
        loading = false;
    }

    @Override
    public void execute() {
        if (TextUtils.isEmpty(params.language)) {
            return;
        }
        synchronized (LanguageRequest.class) {
            if (loading) {
                return;
            }
            loading = true;
        }
        super.execute();
    }

    @Override
    public String getPath() {
        return "account/language";
    }
}
