/*
 * Carries the state of one app as it moves through download and install: identity and display
 * fields, an InstallStatus with progress counters, zip entries picked out of an archive, and a
 * copy buffer. Instances come from a download bean, from a lookup of an installed package, or from
 * a PackageInfo the caller supplies. The start methods set the status and allocate a fresh
 * 4096-byte buffer, while the mark methods only set the status, and the is...Status checks read it
 * back. Equality and hashing use the package name alone, whereas getTaskKey adds the version code.
 */
package app.download.task;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.install.helper.InstallStatus;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class AppData {
    public static final String EMPTY_VALUE = "0";

    /**
     * Shared instance whose fields keep their default values.
     */
    public static final AppData EMPTY = new AppData();

    private static final String PACKAGE_NAME_KEY = "package_name";

    private static final String VERSION_CODE_KEY = "version_code";

    private static final String VERSION_NAME_KEY = "version_name";

    public String iconPath;

    public String name;

    public String packageName;

    public int versionCode;

    public String versionName;

    public boolean isLocal;

    public boolean isExt;

    /**
     * Set by the mark and start methods below and compared by the is...Status checks.
     */
    public InstallStatus status = InstallStatus.STATUS_NONE;

    public long progress;

    public long total;

    public boolean isInstallLink;

    public boolean autoInstallByLocalApk;

    public File localSplits;

    public File apkFile;

    public Drawable drawable;

    public boolean cancelInstall;

    public PackageInfo packageInfo;

    public ZipFile zipFile;

    public FileHeader apkFileHeader;

    /**
     * These lists stay null until the matching add method creates them, so readers must handle
     * null.
     */
    public List<FileHeader> sdcardList;
    public List<FileHeader> androidList;
    public List<FileHeader> splits;

    public boolean unZipApk;

    public String dstPath;

    public InputStream stream;

    /**
     * Replaced by a new 4096-byte array on each startCopyData, startCopyObb or startUnzip call.
     */
    public byte[] buffer;

    public String reason;

    public boolean checked = false;

    public boolean isSelected = false;

    public boolean isDone = false;

    public CharSequence description;

    /**
     * Creation time in epoch milliseconds.
     */
    public long updateTime = System.currentTimeMillis();

    /**
     * Creates the list on first use and then appends, keeping duplicates in order; addSdcardHeader
     * and addSplitHeader work the same way on their own lists.
     */
    public void addAndroidHeader(FileHeader fileHeader) {
        if (androidList == null) {
            androidList = new ArrayList<>();
        }
        androidList.add(fileHeader);
    }

    public void addSdcardHeader(FileHeader fileHeader) {
        if (sdcardList == null) {
            sdcardList = new ArrayList<>();
        }
        sdcardList.add(fileHeader);
    }

    public void addSplitHeader(FileHeader fileHeader) {
        if (splits == null) {
            splits = new ArrayList<>();
        }
        splits.add(fileHeader);
    }

    /**
     * versionCode is not copied and stays 0, so a bean for package "p" gives the task key "p_0".
     * isLocal is set false, unlike the two installed-package factories.
     */
    public static AppData fromDownloadBean(VSDownloadFileBean downloadBean) {
        AppData data = new AppData();
        data.packageName = downloadBean.packageName;
        data.apkFile = downloadBean.file;
        data.iconPath = downloadBean.icon;
        data.versionName = downloadBean.versionName;
        data.name = downloadBean.gameName;
        data.isLocal = false;
        return data;
    }

    /**
     * Fetches the display name and the PackageInfo (flags 0) through UIApp. If the package is not
     * installed or any step throws, it returns null, so callers must check. versionCode is not
     * taken from the PackageInfo and stays 0.
     */
    public static AppData fromInstalledPackage(String pkg) {
        try {
            AppData data = new AppData();
            data.name = UIApp.getInstance().getInstallAppName(pkg);
            data.packageInfo = UIApp.getInstance().getPackageManager().getPackageInfo(pkg, 0);
            data.packageName = pkg;
            data.isInstallLink = true;
            data.isLocal = true;
            return data;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Gives the same result as fromInstalledPackage but from values the caller already holds, so
     * there is no lookup and no null return.
     */
    public static AppData fromPackageInfo(String pkg, String name, PackageInfo packageInfo) {
        AppData data = new AppData();
        data.name = name;
        data.packageInfo = packageInfo;
        data.packageName = pkg;
        data.isInstallLink = true;
        data.isLocal = true;
        return data;
    }

    /**
     * Identity is the package name alone: two entries for different versions of one package are
     * equal. hashCode also uses the package name alone, so hash-based collections treat equal
     * instances as one.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // TextUtils.equals counts two null package names as equal, which matches hashCode
        // returning 0 for null.
        return TextUtils.equals(this.packageName, ((AppData) obj).packageName);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.packageName == null ? 0 : this.packageName.hashCode();
    }

    /**
     * Copies only the display fields and the checked flag; this instance keeps its package name,
     * status, progress, files and archive entries.
     */
    public void copyFrom(AppData appData) {
        this.iconPath = appData.iconPath;
        this.drawable = appData.drawable;
        this.versionCode = appData.versionCode;
        this.versionName = appData.versionName;
        this.isLocal = appData.isLocal;
        this.name = appData.name;
        this.checked = appData.checked;
    }

    public String getTaskKey() {
        // Unlike equals, this includes the version: package "com.example.app" with versionCode 12
        // gives "com.example.app_12", and a null package name gives "null_12".
        return String.format("%s_%d", this.packageName, Integer.valueOf(this.versionCode));
    }

    public boolean isCheckStatus() {
        // Calling equals on the constant means a null status yields false instead of throwing; the
        // other checks below do the same.
        return InstallStatus.STATUS_CHECK.equals(this.status);
    }

    public boolean isCopyDataStatus() {
        return InstallStatus.STATUS_COPY_DATA.equals(this.status);
    }

    public boolean isCopyObbStatus() {
        return InstallStatus.STATUS_COPY_OBB.equals(this.status);
    }

    public boolean isInstallStatus() {
        return InstallStatus.STATUS_INSTALL.equals(this.status);
    }

    public boolean isStartStatus() {
        return InstallStatus.STATUS_START.equals(this.status);
    }

    public boolean isUnzipStatus() {
        return InstallStatus.STATUS_UNZIP.equals(this.status);
    }

    public void startCopyData() {
        this.buffer = new byte[4096];
        this.status = InstallStatus.STATUS_COPY_DATA;
    }

    public void startCopyObb() {
        this.buffer = new byte[4096];
        this.status = InstallStatus.STATUS_COPY_OBB;
    }

    /**
     * The mark methods change only the status and leave any existing buffer in place.
     */
    public void markInstall() {
        this.status = InstallStatus.STATUS_INSTALL;
    }

    public void markStart() {
        this.status = InstallStatus.STATUS_START;
    }

    public void markUnzip() {
        this.status = InstallStatus.STATUS_UNZIP;
    }

    /**
     * Sets the same status as markUnzip but also allocates a new copy buffer.
     */
    public void startUnzip() {
        this.buffer = new byte[4096];
        this.status = InstallStatus.STATUS_UNZIP;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints every byte of buffer through Arrays.toString, which is up to 4096 values once a
        // start method has run.
        return "AppData{iconPath='" + this.iconPath + "', name='" + this.name + "', packageName='" + this.packageName + "', versionCode=" + this.versionCode + ", versionName='" + this.versionName + "', isLocal=" + this.isLocal + ", isExt=" + this.isExt + ", status=" + this.status + ", progress=" + this.progress + ", total=" + this.total + ", isInstallLink=" + this.isInstallLink + ", autoInstallByLocalApk=" + this.autoInstallByLocalApk + ", localSplits=" + this.localSplits + ", apkFile=" + this.apkFile + ", drawable=" + this.drawable + ", cancelInstall=" + this.cancelInstall + ", packageInfo=" + this.packageInfo + ", zipFile=" + this.zipFile + ", apkFileHeader=" + this.apkFileHeader + ", sdcardList=" + this.sdcardList + ", AndroidList=" + this.androidList + ", splits=" + this.splits + ", unZipAPk=" + this.unZipApk + ", dstPath='" + this.dstPath + "', stream=" + this.stream + ", bytes=" + Arrays.toString(this.buffer) + ", reason='" + this.reason + "', updateTime=" + this.updateTime + '}';
    }
}
