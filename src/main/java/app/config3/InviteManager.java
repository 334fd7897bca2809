/*
 * Fetches the invite switch from the server and reports its enableFlag to a listener. The lazily
 * created singleton issues a fresh InviteSwitchRequest on every call.
 */
package app.config3;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.settings.bean.InviteBean;

import callback.CallbackDispatcher;
import request.ApiRequest;
import app.callback5.InviteListener;
import app.net.request.InviteSwitchRequest;

public class InviteManager {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile InviteManager instance;

    public static InviteManager getInstance() {
        if (instance == null) {
            synchronized (InviteManager.class) {
                if (instance == null) {
                    instance = new InviteManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once, and the listener hears back later only on success. The listener may be
     * null, in which case the response is ignored.
     */
    public void fetchInviteEnabled(final InviteListener listener) {
        ApiRequest<InviteBean> request = new InviteSwitchRequest();
        request.withCallback(new CallbackDispatcher<InviteBean>() {
            @Override
            public void onSuccess(EntityResponseBean<InviteBean> bean) {
                super.onSuccess(bean);
                // Result is delivered through onSuccess with a data check, so a response without
                // data makes no callback at all.
                if (bean != null && bean.data != null && listener != null) {
                    listener.onInviteEnabledChanged(bean.data.enableFlag);
                }
            }
        });
        request.execute();
    }

}
