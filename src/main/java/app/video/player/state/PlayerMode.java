package app.video.player.state;

/**
 * Display mode of the in-app video player. STATE_UN_CHANGE only tells updateState to keep the
 * current mode.
 */
public enum PlayerMode {
    PLAYER_IDLE,
    PLAYER_NORMAL,
    STATE_UN_CHANGE
}
