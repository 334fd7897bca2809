/*
 * JSON-mapped description of a downloadable package file, with a selection flag and a local file
 * that are kept out of JSON output.
 */
package app.update.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;

public class AppFileInfo {

    @JSONField(name = "fileSize")
    public long fileSize;

    @JSONField(name = "downloadUrl")
    public String downloadUrl;

    /**
     * alternateNames lets fastjson fill this field from either a downloadMd5 or a recordMd5 key.
     */
    @JSONField(name = "recordMd5", alternateNames = {"downloadMd5", "recordMd5"})
    public String recordMd5;

    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "versionCode")
    public int versionCode;

    @JSONField(name = "updateLog")
    public String updateLog;

    @JSONField(serialize = false)
    public boolean selected;

    @JSONField(serialize = false)
    public File localFile;

    @Override
    public boolean equals(Object obj) {
        // Equality is by packageName alone, so two entries for the same package with different
        // versions are equal. Two null package names also compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppFileInfo other = (AppFileInfo) obj;
        return TextUtils.equals(packageName, other.packageName);
    }
}
