/*
 * Extends the base list callback with loadInfo, which takes a GameConfig, and redeclares
 * onDismiss2.
 */
package archive.model;

import app.game.config.GameConfig;
import app.list.BaseListCallback;

public interface ArchiveModel extends BaseListCallback {
    @Override
    void onDismiss2();

    void loadInfo(GameConfig gameConfig);
}
