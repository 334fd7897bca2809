/*
 * Asks the ARCHIVE_INFO path for one package's archive info and expects a GameConfig back; the
 * package name is the only parameter it sets.
 */
package archive.request;

import app.game.config.GameConfig;
import request.ObjectRequest;

public class ArchiveInfoRequest extends ObjectRequest<GameConfig> {

    @Override
    public String getPath() {
        return ArchiveUrls.ARCHIVE_INFO;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;
    }
}
