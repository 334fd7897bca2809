/*
 * Requests the star range data for one game as a CommentStarBean, keyed by the game id param.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentStarBean;

import request.ObjectRequest;

public class CommentStarRangeRequest extends ObjectRequest<CommentStarBean> {

	@Override
	public String getPath() {
		return "game/comment/getStarRange";
	}

	public void setGameId(String gameId) {
        params.gameId = gameId;
    }

}
