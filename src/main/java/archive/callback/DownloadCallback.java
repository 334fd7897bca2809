/*
 * Reports a finished download with its GameConfig and ArchiveParser, or a failure through
 * checkFail, which carries no detail.
 */
package archive.callback;

import app.archive.config.ArchiveParser;
import app.game.config.GameConfig;

public interface DownloadCallback {
    void onDownloaded(GameConfig gameConfig, ArchiveParser parser) ;

    void checkFail();
}
