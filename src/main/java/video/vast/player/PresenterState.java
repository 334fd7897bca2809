/*
 * States of the presenter state machine, entered in response to PresenterEvent inputs.
 */
package video.vast.player;

public enum PresenterState {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK
}
