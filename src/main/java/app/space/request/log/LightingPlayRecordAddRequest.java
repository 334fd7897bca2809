/*
 * Records one play session at space/addLightingplayRecord, with the user token filled in at
 * construction and the timing, game and log id filled by setters.
 */
package app.space.request.log;

import android.text.TextUtils;

import request.ObjectRequest;
import app.auth.AuthManager;

public class LightingPlayRecordAddRequest extends ObjectRequest<String> {

    public LightingPlayRecordAddRequest() {
        // userId holds the value of getUserToken, read once when the request is built.
        params.userId = AuthManager.getInstance().getUserToken();
    }

    /**
     * Times are sent as decimal strings of the longs, in whatever unit the caller uses.
     */
    public void setEndTime(long endTime) {
        this.params.endTime = String.valueOf(endTime);
    }

    public void setGameName(String gameName) {
        this.params.gameName = gameName;
    }

    /**
     * An empty or null log id is skipped, so the parameter stays unset.
     */
    public void setLogId(String logId) {
        if (!TextUtils.isEmpty(logId)) {
            this.params.logId = logId;
        }
    }

    public void setPackageName(String packageName) {
        this.params.packageName = packageName;
    }

    public void setRecordTime(long recordTime) {
        this.params.recordTime = String.valueOf(recordTime);
    }

    public void setStartTime(long startTime) {
        this.params.startTime = String.valueOf(startTime);
    }

    @Override
    public String getPath() {
        return "space/addLightingplayRecord";
    }
}
