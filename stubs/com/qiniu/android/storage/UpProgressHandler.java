// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.storage.UpProgressHandler).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
