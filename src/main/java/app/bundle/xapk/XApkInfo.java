/*
 * Models an xapk manifest read and written through fastjson. The version, total size, icon, split
 * apk list and expansion list are JSON keys. The file lists, zip entries and timing fields are
 * in-memory state filled during unpacking. Every list field starts empty rather than null, so
 * callers can iterate or add without a null check.
 */
package app.bundle.xapk;

import com.alibaba.fastjson.annotation.JSONField;

import app.bundle.PackageInfo2;
import app.xapk.callback.InstallCallback;

import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.model.FileHeader;

public class XApkInfo extends PackageInfo2 {
    @JSONField(name = "xapk_version")
    public int xapkVersion;
    @JSONField(name = "total_size")
    public long totalSize;
    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "split_apks")
    public List<SplitApk> splitApks = new ArrayList<>();

    @JSONField(name = "expansions")
    public List<InstallFile> expansions = new ArrayList<>();

    /**
     * Returns the live list itself, so changes made by the caller show up in this object.
     */
    public List<InstallFile> getExpansions() {
        return expansions;
    }

    @JSONField(serialize = false)
    public List<InstallFile> installFiles = new ArrayList<>();
    @JSONField(serialize = false)
    public List<FileHeader> fileHeaders = new ArrayList<>();
    @JSONField(serialize = false)
    public List<InstallFile> extraFiles = new ArrayList<>();
    @JSONField(serialize = false)
    public List<InstallFile> obbFiles = new ArrayList<>();

    @JSONField(serialize = false)
    public long lastCheckTime;

    @JSONField(serialize = false)
    public long downloadStart;
    @JSONField(serialize = false)
    public long downloadedBytes;
    @JSONField(serialize = false)
    public long lastUpdate;

    public InstallCallback xapkMeta;
}
