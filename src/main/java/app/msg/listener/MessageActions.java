package app.msg.listener;

/**
 * Told when the cached unread message counts change; each method carries no arguments.
 */
public interface MessageActions {

    void updateOtherCount();

    void updateSystemCount();

    void updateAllCounts();

    void updateCommentReplyCount();

    void updatePraiseCount();
}
