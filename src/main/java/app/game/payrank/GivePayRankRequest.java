/*
 * Gives a pay-rank entry to another user, sending the type and the target user id as string
 * params.
 */
package app.game.payrank;

import request.ObjectRequest;

public class GivePayRankRequest extends ObjectRequest<String> {

	@Override
	public String getPath() {
		return "pay_rank/give";
	}
	
	public void setType(String type) {
	    params.type = type;
    }
	
	public void setToUserId(String userId) {
	    params.toUserId = userId;
    }

}
