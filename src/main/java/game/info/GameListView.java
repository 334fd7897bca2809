/*
 * Pager view that also handles game actions and download events.
 */
package game.info;

import app.callback2.GameActionListener;
import app.download.core.DownloadListener;
import app.list.PagerListener;

public interface GameListView extends PagerListener, GameActionListener, DownloadListener {
}
