package app.archive.down.helper;

import app.clean.rule.ScanRule;

/**
 * Downloads lighting (Yh) archives of the virtual space; the download itself is the same for every kind.
 */
public class LightingArchiveDownloader extends ArchiveDownHelper<ScanRule> {
    private static volatile LightingArchiveDownloader instance;

    private LightingArchiveDownloader() {
    }

    public static final LightingArchiveDownloader getInstance() {
        if (instance == null) {
            synchronized (LightingArchiveDownloader.class) {
                if (instance == null) {
                    instance = new LightingArchiveDownloader();
                }
            }
        }
        return instance;
    }
}
