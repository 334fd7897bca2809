package app.archive.down.helper;

import app.clean.rule.CleanRule;

/**
 * Downloads normal archives of the virtual space; the download itself is the same for every kind.
 */
public class ArchiveDownloader extends ArchiveDownHelper<CleanRule> {
    private static volatile ArchiveDownloader instance;

    private ArchiveDownloader() {
    }

    public static final ArchiveDownloader getInstance() {
        if (instance == null) {
            synchronized (ArchiveDownloader.class) {
                if (instance == null) {
                    instance = new ArchiveDownloader();
                }
            }
        }
        return instance;
    }
}
