/*
 * Object request to magic_translate/click; both setters return this, so they can be chained before
 * execution.
 */
package app.game.info2;

import request.ObjectRequest;

public class MagicTranslateClickRequest extends ObjectRequest<String> {

    public MagicTranslateClickRequest setGameId(int gameId) {
        params.gameId = String.valueOf(gameId);
        return this;
    }

    public MagicTranslateClickRequest setId(String id) {
        // String.valueOf turns a null id into the text "null".
        params.id = String.valueOf(id);
        return this;
    }

    @Override
    public String getPath() {
        return "magic_translate/click";
    }
}
