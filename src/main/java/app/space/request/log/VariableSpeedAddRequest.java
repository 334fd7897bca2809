/*
 * Reports how long a variable-speed tool was used for an app at space/addVaVariableSpeedInfo,
 * tagged with the user token read at construction.
 */
package app.space.request.log;

import request.ObjectRequest;
import app.auth.AuthManager;

public class VariableSpeedAddRequest extends ObjectRequest<String> {

    public VariableSpeedAddRequest() {
        params.userId = AuthManager.getInstance().getUserToken();
    }

    public void setAppName(String appName) {
        params.appName = appName;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    /**
     * The duration is sent as a decimal string, in the caller's unit.
     */
    public void setVariableSpeedDuration(long variableSpeedDuration) {
        params.variableSpeedDuration = String.valueOf(variableSpeedDuration);
    }

    public void setToolTypeCode(String toolTypeCode) {
        params.toolTypeCode = toolTypeCode;
    }

    public void setVersionCode(String versionCode) {
        params.versionCode = versionCode;
    }

    @Override
    public String getPath() {
        return "space/addVaVariableSpeedInfo";
    }
}
