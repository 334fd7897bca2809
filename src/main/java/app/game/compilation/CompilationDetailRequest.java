/*
 * Single-object request to compilations/get returning one compilation item for the id set through
 * setId.
 */
package app.game.compilation;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import request.ObjectRequest;

public class CompilationDetailRequest extends ObjectRequest<CompilationsItem> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getPath() {
        return "compilations/get";
    }
}
