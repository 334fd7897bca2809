/*
 * Holds extra metadata for one download, filled from JSON whose keys map to the fields through
 * fastjson annotations, and answers small questions about file type, cpu bit, download type and
 * cooperation. fromJson parses through the shared JsonParser, and toString writes the object back
 * to JSON with the same parser.
 */
package app.download4;

import com.alibaba.fastjson.annotation.JSONField;

import app.network.JsonParser;

public class DownloadExtInfo {

    private static final String TYPE_APK = "apk";
    private static final String TYPE_XAPK = "xapk";
    private static final String TYPE_APKS = "apks";


    /**
     * Never returns null. When the parser yields null, a fresh instance with defaults is returned:
     * ints 0, strings null, booleans false and supportSpace 1.
     */
    public static DownloadExtInfo fromJson(String json) {
        DownloadExtInfo e = JsonParser.getInstance().fromJson(json, DownloadExtInfo.class);
        if (e == null) {
            return new DownloadExtInfo();
        } else {
            return e;
        }
    }

    @JSONField(name = "cpuBit")
    public int cpuBit;
    @JSONField(name = "cooperateType")
    public int cooperateType;
    @JSONField(name = "cooperationPlatform")
    public int cooperationPlatform;

    @JSONField(name = "resourceUrl")
    public String resourceUrl;
    @JSONField(name = "signature")
    public String signature;

    @JSONField(name = "fileType")
    public String fileType;

    @JSONField(name = "downloadType")
    public int downloadType;

    /**
     * The JSON key uses an underscore, so the annotation is what maps it onto the camel-case field
     * versionId.
     */
    @JSONField(name = "version_id")
    public int versionId;

    @JSONField(name = "realPackageName")
    public String realPackageName;

    @JSONField(name = "installerPackageName")
    public String installerPackageName;
    @JSONField(name = "appType")
    public int appType;
    @JSONField(name = "topLeft")
    public int topLeft;
    @JSONField(name = "bottomRight")
    public int bottomRight;

    @JSONField(name = "isInstall2Virtual")
    public boolean isInstall2Virtual = false;

    /**
     * Defaults to 1 rather than 0, so JSON without this key still reads 1.
     */
    @JSONField(name = "supportSpace")
    public int supportSpace = 1;

    @JSONField(name = "forceVirtual")
    public boolean forceVirtual = false;

    @JSONField(name = "pluginPkgName")
    public String pluginPkgName;

    /**
     * Case is ignored here, so "APK" counts, while isApks and isXapk need an exact lowercase
     * match. A null fileType makes all three return false.
     */
    public boolean isApk() {
        return TYPE_APK.equalsIgnoreCase(fileType);
    }

    public boolean isApks(){
        return TYPE_APKS.equals(fileType);
    }

    /**
     * Only -1 counts as unset; a missing key leaves the default 0, which does not.
     */
    public boolean isCooperationUnset() {
        return cooperateType == -1;
    }

    public boolean isDownloadTypeOne() {
        return downloadType == 1;
    }

    public boolean isCpuBitTwo() {
        return cpuBit == 2;
    }

    public boolean isDownloadTypeZero() {
        return downloadType == 0;
    }

    public boolean isCpuBitZero() {
        return cpuBit == 0;
    }

    public boolean isXapk() {
        return TYPE_XAPK.equals(fileType);
    }

    @Override
    public String toString() {
        return JsonParser.getInstance().toJson(this, DownloadExtInfo.class);
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
