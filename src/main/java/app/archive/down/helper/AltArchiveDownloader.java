package app.archive.down.helper;

import app.clean.rule.FileRule;

/**
 * Downloads alternate (Stk) archives of the virtual space; the download itself is the same for every kind.
 */
public class AltArchiveDownloader extends ArchiveDownHelper<FileRule> {
    private static volatile AltArchiveDownloader instance;

    private AltArchiveDownloader() {
    }

    public static final AltArchiveDownloader getInstance() {
        if (instance == null) {
            synchronized (AltArchiveDownloader.class) {
                if (instance == null) {
                    instance = new AltArchiveDownloader();
                }
            }
        }
        return instance;
    }
}
