/*
 * Adds nothing to the comment base view it extends.
 */
package game.comment;

public interface CommentListView extends CommentBaseView {
}
