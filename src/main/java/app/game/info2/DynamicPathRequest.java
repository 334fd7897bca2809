/*
 * Object request whose endpoint is whatever setPath stored, so getPath returns null until setPath
 * is called; the game id goes out as a parameter.
 */
package app.game.info2;

import request.ObjectRequest;

public class DynamicPathRequest extends ObjectRequest<String> {
    // path supplied by the caller through setPath
    public String path;

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }
}
