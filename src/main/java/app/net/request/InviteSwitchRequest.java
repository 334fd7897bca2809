/*
 * Uses the same InviteBean response type as the code request, but targets invite_activity/switch.
 */
package app.net.request;

import com.dalbera.lib.settings.bean.InviteBean;

import request.ObjectRequest;

public class InviteSwitchRequest extends ObjectRequest<InviteBean> {

    @Override
    public String getPath() {
        return "invite_activity/switch";
    }
}
