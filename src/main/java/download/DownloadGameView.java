/*
 * Joins game actions, download events and the game info list into one view.
 */
package download;

import app.callback2.GameActionListener;
import app.download.core.DownloadListener;

import game.info.GameInfoView;

public interface DownloadGameView extends GameActionListener, DownloadListener,GameInfoView {
}
