/*
 * Sends a game's id, package name, version code and version name to one path. The setters return
 * nothing, so each is called in its own statement.
 */
package app.net.game.info;

import request.ObjectRequest;

/**
 * @description 显示更新
 */
public class RequestUpdateRequest extends ObjectRequest<String> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }


    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        // The int version code is sent as its decimal string.
        params.versionCode = String.valueOf(versionCode);
    }

    public void setVersionName(String versionName) {
        params.versionName = versionName;
    }

    @Override
    public String getPath() {
        return "game/info/requestUpdate";
    }

}
