/*
 * Game screen view that reports the game name, readiness and download state, and can open details.
 */
package ui.game;

import app.list.BaseListCallback;
import app.virtual.floating.callback.FlagCallback;

public interface GameView extends BaseListCallback, FlagCallback {
    String getGameName();

    boolean isGameReady();

    boolean isDownloading();

    void showGameDetail();

}
