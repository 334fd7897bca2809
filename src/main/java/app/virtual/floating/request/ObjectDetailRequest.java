/*
 * Request for one object entry by id; the action is always the object-detail constant, and the
 * result is a FloatingGoods.
 */
package app.virtual.floating.request;

import request.ObjectRequest;
import app.floating.model.FloatingGoods;

public class ObjectDetailRequest extends ObjectRequest<FloatingGoods> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getAction() {
        return ToCalLifeConstants.OBJECT_DETAIL_ACTION;
    }
}
