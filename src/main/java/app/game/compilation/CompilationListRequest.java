/*
 * Paged request to compilations/list returning compilation items, with no parameters set by this
 * class.
 */
package app.game.compilation;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import request.PagedRequest;

public class CompilationListRequest extends PagedRequest<CompilationsItem> {

    @Override
    public String getPath() {
        return "compilations/list";
    }
}
