// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.storage.persistent.FileRecorder): the folder of upload records.
package com.qiniu.android.storage.persistent;

import java.io.File;

public class FileRecorder {
    public final File directory;

    public FileRecorder(String directory) {
        this.directory = new File(directory);
    }
}
