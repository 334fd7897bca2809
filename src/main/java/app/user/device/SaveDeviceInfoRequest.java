/*
 * Saves device info. setBirthday stores a year as its decimal string, so 1990 becomes "1990".
 */
package app.user.device;

import request.ObjectRequest;

public class SaveDeviceInfoRequest extends ObjectRequest<String> {
	
	@Override
	public String getPath() {
		return "user/saveDeviceInfo";
	}

	public void setBirthday(int year) {
        params.birthday = String.valueOf(year);
    }

}
