/*
 * Reports a comment. Callers chain setCommentId and setImpeachType, which both return this, and
 * the request then posts to the inform endpoint.
 */
package app.game.comment;

import request.ObjectRequest;

public class CommentImpeachRequest extends ObjectRequest<String> {

	@Override
	public String getPath() {
		return "v1.8/game/comment/inform";
	}

	public CommentImpeachRequest setCommentId(String commentId) {
        params.commentId = commentId;
        return this;
    }

	public CommentImpeachRequest setImpeachType(String type) {
        params.impeachType = type;
        return this;
    }
}
