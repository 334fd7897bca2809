/*
 * Request for one cookbook entry by id; the action is always the cookbook-detail constant, and the
 * result is a FloatingBook.
 */
package app.virtual.floating.request;

import request.ObjectRequest;
import app.floating.model.FloatingBook;

public class CookbookDetailRequest extends ObjectRequest<FloatingBook> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getAction() {
        return ToCalLifeConstants.COOKBOOK_DETAIL_ACTION;
    }
}
