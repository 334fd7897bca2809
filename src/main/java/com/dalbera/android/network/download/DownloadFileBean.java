/*
 * Records one game package download. buildDownloadFileBean copies identity, URL, version and size
 * from GameInfo and its VersionInfo, picks a save path by package format, and fills a
 * DownloadExtInfo that the format, source and CPU checks read back. Progress lives in
 * currentBytes, totalBytes, speed, status and errorMsg, which updateData copies from another
 * instance. Fields marked serialize = false are not written by fastjson, so a reloaded copy gets
 * their defaults again; url also serves as the holder map key.
 */
package com.dalbera.android.network.download;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.bean.setting.ReportInfoBean;

import app.util.AppFileDirs;
import app.download4.DownloadExtInfo;

public class DownloadFileBean extends BaseBean {

    /**
     * Static counters shared by every instance; nothing in this class changes them.
     */
    public static int DOWN_COUNT_ED = 0;

    public static int DOWN_COUNT_ING = 0;

    /**
     * Status codes are single bits: IDE 1, RUNNING 4, WAIT 8, PAUSE 16, FAIL 32, CANCEL 64,
     * SUCCESS 128, NONE 256. OPEN (129) and UPDATE (130) keep the SUCCESS bit, so status &
     * TYPE_DOWN_SUCCESS is non-zero for all three, and OPEN also shares the low bit with IDE.
     */
    public static final int TYPE_DOWN_IDE = 1;
    public static final int TYPE_DOWN_RUNNING = TYPE_DOWN_IDE << 2;
    public static final int TYPE_DOWN_WAIT = TYPE_DOWN_IDE << 3;
    public static final int TYPE_DOWN_PAUSE = TYPE_DOWN_IDE << 4;
    public static final int TYPE_DOWN_FAIL = TYPE_DOWN_IDE << 5;
    public static final int TYPE_DOWN_CANCEL = TYPE_DOWN_IDE << 6;
    public static final int TYPE_DOWN_NONE = TYPE_DOWN_IDE << 8;
    public static final int TYPE_DOWN_SUCCESS = TYPE_DOWN_IDE << 7;
    public static final int TYPE_DOWN_OPEN = TYPE_DOWN_SUCCESS | 1;
    public static final int TYPE_DOWN_UPDATE = TYPE_DOWN_SUCCESS | 2;

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "iconUrl")
    public String iconUrl;

    @JSONField(serialize = false)
    public boolean isDownloadManager = false;

    @JSONField(serialize = false)
    public boolean needAD = true;

    @JSONField(serialize = false)
    public boolean shareFlag = false;

    @JSONField(name = "savePath")
    public String savePath;

    @JSONField(name = "pkgName")
    public String pkgName;

    @JSONField(name = "apkName")
    public String apkName;

    @JSONField(name = "errorMsg")
    public String errorMsg;

    @JSONField(name = "currentBytes")
    public long currentBytes;

    /**
     * Has no JSONField annotation; it stays null until supportOnly64Bit first runs and then caches
     * that result.
     */
    public Boolean support;

    /**
     * Starts at 1. getTotalBytes turns a stored 0 into 1, so a size of 0 from VersionInfo reads
     * back as 1, while the raw 0 still shows in toString and updateData.
     */
    @JSONField(name = "totalBytes")
    private long totalBytes = 1;

    @JSONField(serialize = false)
    public boolean mustShowAd = false;

    @JSONField(serialize = false)
    public boolean hasDowning = false;

    @JSONField(serialize = false)
    public String shareContent = "";

    @JSONField(name = "adult")
    public int adult = 1;

    @JSONField(name = "supportSpace")
    public int supportSpace = 1;

    @JSONField(name = "isInstall2Virtual")
    public boolean isInstall2Virtual = false;

    // 当前类型的状态
    @JSONField(name = "status")
    public int status = TYPE_DOWN_IDE;

    //下载的开始的时间
    @JSONField(name = "startTime")
    public long startTime = -1L;
    //下载的结束的时间
    @JSONField(name = "completeTime")
    public long completeTime = -1L;

    @JSONField(name = "speed")
    public long speed;

    /**
     * 当前版本的code
     */
    @JSONField(name = "versionCode")
    public int versionCode;

    /**
     * 当前版本的名称
     */
    @JSONField(name = "versionName")
    public String versionName;

    /**
     * Created non-null; the null checks in the getters below return false or an empty string if it
     * is later set to null.
     */
    @JSONField(name = "ext")
    public DownloadExtInfo ext = new DownloadExtInfo();

    @JSONField(name = "notice")
    public String notice;

    @JSONField(name = "mLowVersion")
    public boolean mLowVersion;

    /**
     * Reads gameInfo.getVersionInfo() first, so that must be non-null. The corner offsets topLeft
     * and bottomRight prefer the game's value when it is positive and fall back to the version's.
     * For example, a game topLeft of 0 and a version topLeft of 3 give ext.topLeft 3; when both
     * are 0, ext keeps its own default.
     */
    public static DownloadFileBean buildDownloadFileBean(GameInfo gameInfo) {
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        DownloadFileBean fileBean = new DownloadFileBean();
        fileBean.gameId = String.valueOf(gameInfo.id);
        fileBean.url = versionInfo.getDownUrl();
        fileBean.iconUrl = versionInfo.icon;

        fileBean.pkgName = gameInfo.packageName;
        fileBean.apkName = gameInfo.name;

        fileBean.versionCode = versionInfo.versionCode;
        fileBean.versionName = versionInfo.getVersionName();


        // APKS is tested before XAPK, and anything that reports neither gets the plain APK path;
        // all three paths are keyed by package name and version name.
        if (versionInfo.isApks()) {
            fileBean.savePath = AppFileDirs.getInstance().getApksPath(fileBean.pkgName, fileBean.versionName);
        } else if (versionInfo.isXApk()) {
            fileBean.savePath = AppFileDirs.getInstance().getXapkPath(fileBean.pkgName, fileBean.versionName);
        } else {
            fileBean.savePath = AppFileDirs.getInstance().getApkPath(fileBean.pkgName, fileBean.versionName);
        }
        fileBean.setTotalBytes(versionInfo.fileSize);
        fileBean.shareContent = gameInfo.getShareDocument();
        // Sharing is on if either the game or the global setting enables it.
        fileBean.shareFlag = gameInfo.shareFlag || LibApplication.instance.isGlobalDownloadShareEnabled();
        fileBean.ext.versionId = versionInfo.id;
        fileBean.ext.signature = versionInfo.sign;
        fileBean.ext.realPackageName = gameInfo.realPackageName;
        fileBean.ext.installerPackageName = gameInfo.installerPackageName;
        fileBean.ext.fileType = versionInfo.fileType;
        fileBean.ext.cpuBit = versionInfo.cpuBit;
        fileBean.ext.appType = gameInfo.appType;
        fileBean.ext.downloadType = versionInfo.downloadType;
        fileBean.ext.resourceUrl = versionInfo.resourceUrl;
        fileBean.ext.cooperateType = gameInfo.cooperateType;

        fileBean.adult = gameInfo.adult;
        fileBean.supportSpace = gameInfo.supportSpace;
        // supportSpace is copied to both the bean and ext, so both must be kept in step if one
        // changes.
        fileBean.ext.supportSpace = fileBean.supportSpace;

        fileBean.ext.cooperationPlatform = versionInfo.cooperationPlatform;

        if (gameInfo.topLeft > 0) {
            fileBean.ext.topLeft = gameInfo.topLeft;
        } else if (gameInfo.versionInfo.topLeft > 0) {
            fileBean.ext.topLeft = gameInfo.versionInfo.topLeft;
        }

        if (gameInfo.bottomRight > 0) {
            fileBean.ext.bottomRight = gameInfo.bottomRight;
        } else if (gameInfo.versionInfo.bottomRight > 0) {
            fileBean.ext.bottomRight = gameInfo.versionInfo.bottomRight;
        }

        return fileBean;
    }

    @Override
    public String getHolderMapKey() {
        return url;
    }

    /**
     * Falls back to pkgName when ext has no real package name.
     */
    public String getRealPackageName() {
        String real = ext.realPackageName;
        return real == null ? pkgName : real;
    }

    public String getResourceUrl() {
        return ext != null ? ext.getResourceUrl() : "";
    }


    public long getTotalBytes() {
        return totalBytes == 0 ? 1 : totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }


    /**
     * Sets support to true on the first call and flips it to false only when the device is not
     * 32-bit and ext reports cpu bit two. The answer is then cached, so later changes to ext are
     * ignored until support is set back to null.
     */
    public boolean supportOnly64Bit() {
        if (support == null) {
            support = true;
            if (!LibApplication.instance.is32BitDevice() && ext != null && ext.isCpuBitTwo()) {
                support = false;

            }
        }
        return support;
    }

    public boolean isApk() {
        return ext != null && ext.isApk();
    }

    /**
     * The suffix check is case-sensitive: a resource URL ending in .APK returns false.
     */
    public boolean isApkContent() {
        return getResourceUrl() != null && getResourceUrl().endsWith(".apk");
    }

    public boolean isGoogleSource() {
        return ext != null && ext.isDownloadTypeOne();
    }

    public boolean isXApk() {
        return ext != null && ext.isXapk();
    }

    public boolean isOwner() {
        return ext != null && ext.isDownloadTypeZero();
    }

    public boolean isApks() {
        return ext != null && ext.isApks();
    }

    public boolean isUnknownCpuBit() {
        return ext != null && ext.isCpuBitZero();
    }

    public boolean isCooperateTypeNone() {
        return ext != null && ext.isCooperationUnset();
    }

    /**
     * Returns null unless the CPU bit is unknown; inside that branch isUnknownCpuBit has already
     * proved ext non-null, so reading ext.versionId cannot throw there.
     */
    public ReportInfoBean buildReportInfoBean() {
        if (isUnknownCpuBit()) {
            ReportInfoBean ri = new ReportInfoBean();
            ri.url = url;
            ri.extInfo = ext;
            ri.gameId = gameId;
            ri.packageName = pkgName;
            ri.versionCode = String.valueOf(versionCode);
            ri.versionId = String.valueOf(ext.versionId);
            return ri;
        }
        return null;
    }

    @Override
    public String toString() {
        return "DownloadFileBean{" +
                "gameId='" + gameId + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", savePath='" + savePath + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", apkName='" + apkName + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", currentBytes=" + currentBytes +
                ", totalBytes=" + totalBytes +
                ", startTime=" + startTime +
                ", completeTime=" + completeTime +
                ", status=" + status +
                ", speed=" + speed +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ext=" + ext +
                ", notice='" + notice + '\'' +
                ", mLowVersion=" + mLowVersion +
                '}';
    }

    /**
     * Copies only the progress fields and the raw totalBytes, bypassing the getter, so a source
     * value of 0 stays 0; identity, paths and ext are left as they were.
     */
    public void updateData(DownloadFileBean fileBean) {
        this.currentBytes = fileBean.currentBytes;
        this.totalBytes = fileBean.totalBytes;
        this.status = fileBean.status;
        this.speed = fileBean.speed;
        this.errorMsg = fileBean.errorMsg;
    }
}
