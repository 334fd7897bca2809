/*
 * Declares the invite_activity/code endpoint for a single-object request whose response is typed
 * as InviteBean.
 */
package app.net.request;

import com.dalbera.lib.settings.bean.InviteBean;

import request.ObjectRequest;

/**
 * @类名: InviteCodeRequest
 */
public class InviteCodeRequest extends ObjectRequest<InviteBean> {
    @Override
    public String getPath() {
        return "invite_activity/code";
    }
}
