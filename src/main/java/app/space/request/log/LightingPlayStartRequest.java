/*
 * Reports the start of a play session for a game at space/lightingplayRecordStart.
 */
package app.space.request.log;

import request.ObjectRequest;
import app.auth.AuthManager;

public class LightingPlayStartRequest extends ObjectRequest<String> {

    public LightingPlayStartRequest() {
        // userId is filled from the auth token at construction, so a later login change is not
        // reflected.
        params.userId = AuthManager.getInstance().getUserToken();
    }

    public void setGameName(String gameName) {
        this.params.gameName = gameName;
    }

    public void setPackageName(String packageName) {
        this.params.packageName = packageName;
    }

    @Override
    public String getPath() {
        return "space/lightingplayRecordStart";
    }
}
