package app.device.sync;

import com.dalbera.lib.bean.vip.SyncVIPExpireBean;

import request.ObjectRequest;

/**
 * Merges the VIP time bought on this device into the signed-in account; the reply carries the
 * account's new expiry.
 */
public class DeviceMergeRequest extends ObjectRequest<SyncVIPExpireBean> {

    @Override
    public String getPath() {
        return "account/device/merge";
    }
}
