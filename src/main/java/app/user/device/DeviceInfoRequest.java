/*
 * Fetches stored device info as a DeviceInfo bean, without setting any params.
 */
package app.user.device;

import com.dalbera.android.bean.device.DeviceInfo;

import request.ObjectRequest;

public class DeviceInfoRequest extends ObjectRequest<DeviceInfo> {
	
    public DeviceInfoRequest() {
        super();
    }
	
	@Override
	public String getPath() {
		return "user/getDeviceInfo";
	}

}
