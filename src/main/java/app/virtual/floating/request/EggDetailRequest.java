/*
 * Request for one egg entry by id; the action is always the egg-detail constant, and the result is
 * a FloatingEgg.
 */
package app.virtual.floating.request;

import request.ObjectRequest;
import app.floating.model.FloatingEgg;

public class EggDetailRequest extends ObjectRequest<FloatingEgg> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getAction() {
        return ToCalLifeConstants.EGG_DETAIL_ACTION;
    }
}
