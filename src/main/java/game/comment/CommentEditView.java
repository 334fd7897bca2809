/*
 * Comment base view plus a request to refresh the comments.
 */
package game.comment;

public interface CommentEditView extends CommentBaseView {
	void refreshComments();
}
