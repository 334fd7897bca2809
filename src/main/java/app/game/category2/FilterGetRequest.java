/*
 * List request to page/filter/get returning category-type beans; code and type are passed through
 * unchanged as strings.
 */
package app.game.category2;

import com.dalbera.android.bean.game.category.GameCategoryTypeBean;

import request.ListRequest;

public class FilterGetRequest extends ListRequest<GameCategoryTypeBean> {

    public void setCode(String code) {
        params.code = code;
    }

    public void setType(String type) {
        params.type = type;
    }

    @Override
    public String getPath() {
        return "page/filter/get";
    }
}
