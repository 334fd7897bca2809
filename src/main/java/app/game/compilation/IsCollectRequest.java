/*
 * Single-object request to compilations/is_collect returning a Boolean for the id set through
 * setId.
 */
package app.game.compilation;

import request.ObjectRequest;

public class IsCollectRequest extends ObjectRequest<Boolean> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getPath() {
        return "compilations/is_collect";
    }
}
