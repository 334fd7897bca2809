/*
 * Likes a comment by its id. Because String is final, T can only ever be String.
 */
package app.game.comment;

import request.ObjectRequest;

public class CommentLikeRequest<T extends String> extends ObjectRequest<T> {

	@Override
	public String getPath() {
		return "v1.8/game/comment/like";
	}

	public void setCommentId(String id) {
        params.commentId = id;
    }

}
