/*
 * Holds one package's metadata for fastjson. The package name, label and version fields are read
 * and written as JSON. Every field marked serialize = false is runtime state kept only in memory:
 * the local file, sizes, flags, report data, and the zip entry and archive.
 */
package app.bundle;

import com.alibaba.fastjson.annotation.JSONField;

import com.dalbera.lib.bean.setting.ReportInfoBean;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class PackageInfo2 {
    /**
     * On reading, the key may be package_name or package; on writing, the key is always package.
     */
    @JSONField(alternateNames = {"package_name","package"}, name = "package")
    public String packageName;
    @JSONField(serialize = false)
    public File localFile;
    /**
     * Label starts as the empty string rather than null, so it is usable even when JSON omits it.
     */
    @JSONField(name = "label", alternateNames = {"label","name"})
    public String label = "";
    @JSONField(name = "version_name")
    public String versionName;
    @JSONField(name = "version_code")
    public int versionCode;
    @JSONField(serialize = false)
    public long lastUpdateTime;
    @JSONField(serialize = false)
    public long size;
    @JSONField(serialize = false)
    public boolean installed;
    @JSONField(serialize = false)
    public boolean selected;
    @JSONField(serialize = false)
    public ReportInfoBean reportInfo;
    @JSONField(serialize = false)
    public long lastReportTime;
    @JSONField(serialize = false)
    public String iconUrl;
    @JSONField(serialize = false)
    public long downloadedSize;
    @JSONField(serialize = false)
    public FileHeader fileHeader;
    @JSONField(serialize = false)
    public ZipFile zipFile;
}
