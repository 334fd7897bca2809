/*
 * Events that drive the presenter state machine, paired with PresenterState values.
 */
package video.vast.player;

public enum PresenterEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME
}
