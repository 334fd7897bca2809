/*
 * Maps one split_apks JSON entry: the split's file name in the archive and its id.
 */
package app.bundle.xapk;

import com.alibaba.fastjson.annotation.JSONField;

public class SplitApk {
    @JSONField(name = "file")
    public String fileName;
    @JSONField(name = "id")
    public String splitId;

    public SplitApk() {
    }

    public SplitApk(String fileName) {
        this.fileName = fileName;
    }
}
