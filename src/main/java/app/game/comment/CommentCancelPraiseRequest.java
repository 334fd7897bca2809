/*
 * Reuses the comment like request, but sends it to the cancel-praise endpoint instead.
 */
package app.game.comment;

public class CommentCancelPraiseRequest extends CommentLikeRequest<String> {
	
	@Override
	public String getPath() {
		return "game/comment/cancelPraise";
	}

}
