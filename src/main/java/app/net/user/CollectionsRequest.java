/*
 * Pages through CompilationsItem entries from the user collection path, with no parameters set
 * here.
 */
package app.net.user;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import request.PagedRequest;

/**
 * @description 我的收藏 帖子/专题
 */
public class CollectionsRequest extends PagedRequest<CompilationsItem> {

    @Override
    public String getPath() {
        return "user/collect/compilations";
    }

}
