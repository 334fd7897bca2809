// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.storage.KeyGenerator): names the resume record of a file.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
