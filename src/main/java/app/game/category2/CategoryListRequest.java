/*
 * Paged request for category items from game/info/getCategory; setDefaultType sends the type
 * parameter as the text form of TYPE_TWO.
 */
package app.game.category2;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import request.PagedRequest;

public class CategoryListRequest extends PagedRequest<GameCategoryNewItemBean> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public void setDefaultType() {
        // String.valueOf turns 2 into "2", because the type parameter holds a string.
        params.type = String.valueOf(TYPE_TWO);
    }

    @Override
    public String getPath() {
        return "game/info/getCategory";
    }
}
