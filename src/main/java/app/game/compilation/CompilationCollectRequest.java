/*
 * Sends a compilation id and holds collect and cancel-collect paths as constants; getPath is
 * inherited because it is not overridden here.
 */
package app.game.compilation;

import request.ObjectRequest;

public class CompilationCollectRequest extends ObjectRequest<String> {

    public static final String COLLECT_PATH = "compilations/collect";

    public static final String CANCEL_COLLECT_PATH = "compilations/cancel/collect";

    public void setId(String id) {
        params.id = id;
    }
}
