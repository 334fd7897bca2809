/*
 * Extends the shared package metadata with the split flag, export timestamp and minimum SDK read
 * from JSON. It also holds the zip entries and unpack callback used only in memory.
 */
package app.bundle.apk;

import com.alibaba.fastjson.annotation.JSONField;

import app.bundle.PackageInfo2;
import app.xapk.callback.UnpackCallback;

import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.model.FileHeader;

public class ApkInfo extends PackageInfo2 {
    @JSONField(name = "split_apk")
    public boolean splitApk;
    @JSONField(name = "export_timestamp")
    public String exportTimestamp;
    @JSONField(name = "min_sdk")
    public int minSdk;

    @JSONField(serialize = false)
    public List<FileHeader> fileHeaders = new ArrayList<>();

    public UnpackCallback apkMeta;
}
