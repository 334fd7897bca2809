/*
 * Reports an archive info lookup: a GameConfig on success, or checkFail with no detail.
 */
package archive.callback;

import app.game.config.GameConfig;

public interface ArchiveInfoCallback {
    void onArchiveInfo(GameConfig gameConfig);

    void checkFail();
}
