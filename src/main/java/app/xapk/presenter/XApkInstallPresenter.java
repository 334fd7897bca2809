/*
 * Installs an APK, or chosen entries of a zip archive, through the platform PackageInstaller
 * session API. restoreState reads the icon, app name, package name, file path, entry names and a
 * flag from the arguments. initData then either falls back to BrowserLauncher's default installer
 * on certain Android 5 and 6 devices or, once unknown-source installs are allowed, opens a
 * session. File data is streamed into the session on a background thread and committed with a
 * status sender from SplitsInstallerReceiver. The registered session callback opens the success
 * page on success and finishes the page; it is unregistered in onFinished and onDestroy.
 */
package app.xapk.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.brocast.SplitsInstallerReceiver;

import app.device.DeviceInfo2;
import app.ui.page.BasePresenter;
import app.splits.fragment.ApkInstallSucFragment;
import app.xapk.view.InstallView;
import app.callback4.EmptyStreamFactory;
import app.util.BrowserLauncher;
import app.util.ExecutorManager;
import app.util.FileUtils;
import app.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class XApkInstallPresenter extends BasePresenter<InstallView> {

    private static final String TAG = "b";


    private String iconPath;
    private String appName;
    private String packageName;
    private String filePath;
    /**
     * Set from the "flag" argument and only passed on to the commit status sender.
     */
    private boolean isCapk;
    /**
     * Names of entries inside the zip at filePath; null or empty means filePath itself is written
     * as one APK.
     */
    private String[] entryNames;

    /**
     * Shared by the settings-screen result and the permission result handlers; results carrying
     * other codes are ignored.
     */
    private static final int REQUEST_CODE = 102;
    /**
     * Null until openInstallSession runs, which is why onFinished and onDestroy check it before
     * unregistering.
     */
    public PackageInstaller packageInstaller;

    /**
     * Logs session events; only onFinished acts, by unregistering itself, opening the success page
     * when successful and finishing the page in every case.
     */
    public PackageInstaller.SessionCallback sessionCallback = new PackageInstaller.SessionCallback() {
        @Override
        public void onCreated(int sessionId) {
            Logger2.infoChunked(TAG, "onCreated", sessionId);
        }

        @Override
        public void onBadgingChanged(int sessionId) {
            Logger2.infoChunked(TAG, "onBadgingChanged", sessionId);
        }

        @Override
        public void onActiveChanged(int sessionId, boolean active) {
            Logger2.infoChunked(TAG, "onActiveChanged", sessionId, active);
        }

        @Override
        public void onProgressChanged(int sessionId, float progress) {
            Logger2.infoChunked(TAG, "onProgressChanged", sessionId);
        }

        @Override
        public void onFinished(int sessionId, boolean successful) {
            Logger2.infoChunked(TAG, "onFinished", sessionId, successful);
            if (packageInstaller != null) {
                packageInstaller.unregisterSessionCallback(sessionCallback);
            }
            if (successful) {
                // Success opens the result page for packageName; finish runs either way.
                ApkInstallSucFragment.startForPackage(activity, packageName);
            }
            finish();
        }
    };

    public String getIconPath() {
        return iconPath;
    }

    /**
     * Falls back to the file path when no app name was given; e.g. a null app name with path
     * "a.apk" gives "a.apk".
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(this.appName) ? this.filePath : this.appName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        this.iconPath = arguments.getString("icon");
        this.appName = arguments.getString("app_name");
        this.packageName = arguments.getString("package_name");
        this.filePath = arguments.getString("file_path");
        this.entryNames = arguments.getStringArray("playmods_data");
        this.isCapk = arguments.getBoolean("flag");
    }

    @Override
    public void initData() {
        // On Android 5.0 or 5.1 when DeviceInfo2.isLegacyRom or isCustomRom is true, and on 6.0
        // when isAppRestricted is true, the session API is skipped: the path is cached under the
        // package name and the default installer is launched.
        int ver = Build.VERSION.SDK_INT;
        if (ver == Build.VERSION_CODES.LOLLIPOP
                || ver == Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (DeviceInfo2.isLegacyRom() || DeviceInfo2.isCustomRom()) {
                BrowserLauncher.getInstance().putCachedValue(packageName, filePath);
                BrowserLauncher.installApkDefault(filePath);
                finish();
                return;
            }
        }
        if (ver == Build.VERSION_CODES.M) {
            if (DeviceInfo2.isAppRestricted()) {
                BrowserLauncher.getInstance().putCachedValue(packageName, filePath);
                BrowserLauncher.installApkDefault(filePath);
                finish();
                return;
            }
        }
        // Without install permission the settings screen is opened, and the decision is made again
        // in onActivityResult.
        if (canRequestInstall()) {
            openInstallSession();
        } else {
            requestUnknownSourcesPermission(activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the settings screen rechecks the permission; if it is still missing, the
        // page finishes instead of asking again.
        if (REQUEST_CODE == requestCode) {
            if (canRequestInstall()) {
                openInstallSession();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same recheck as onActivityResult, for a permission result carrying the same request
        // code.
        if (REQUEST_CODE == requestCode) {
            if (canRequestInstall()) {
                openInstallSession();
            } else {
                finish();
            }
        }
    }

    /**
     * Below Android 8.0 there is no per-app install grant to check, so this returns true.
     */
    private boolean canRequestInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    public void requestUnknownSourcesPermission(Activity activity) {
        // 8.0后新的权限申请
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // If starting the settings screen throws, the error is only printed and the page stays
        // open without a session.
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the anonymous session callback, which refers to this presenter, from
        // receiving events after the page is destroyed.
        if (packageInstaller != null) {
            packageInstaller.unregisterSessionCallback(sessionCallback);
        }
    }

    private void openInstallSession() {
        packageInstaller = LibApplication.instance.getPackageManager()
                .getPackageInstaller();
        // The callback is registered before the session is created so that events for the new
        // session are observed.
        packageInstaller.registerSessionCallback(sessionCallback);
        // 1. 创建安装参数
        PackageInstaller.SessionParams params
                = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        int sessionId;
        try {
            // 2. 创建SessionId
            sessionId = packageInstaller.createSession(params);
        } catch (Throwable e) {
            // 安装失败
            finish();
            return;
        }
        PackageInstaller.Session session;
        try {
            // 3. 通过SessionId打开Session，随后将apk文件写进Session
            session = packageInstaller.openSession(sessionId);
        } catch (Throwable e) {
            // 安装失败
            finish();
            return;
        }
        // Session creation and opening run on the calling thread; only copying and commit move to
        // the background.
        copyAndCommit(session, sessionId);
    }

    private void copyAndCommit(PackageInstaller.Session session, int sessionId) {

        ExecutorManager.getInstance().runCached(
                new Runnable() {
                    @Override
                    public void run() {
                        InputStream is;
                        // One 8192-byte buffer is reused for every stream copied into the session.
                        final byte[] buf = new byte[8192];
                        try {
                            // Without entry names the whole file is written as a single APK named
                            // after the file, and the path is cached under the package name as in
                            // the fallback paths.
                            if (entryNames == null || entryNames.length <= 0) {
                                BrowserLauncher.getInstance().putCachedValue(packageName, filePath);
                                is = new FileInputStream(filePath);
                                FileUtils.copyStreamToCallback(
                                        is, buf, new EmptyStreamFactory() {
                                            @Override
                                            public OutputStream createStream(long size) throws Exception {
                                                return session.openWrite(new File(filePath).getName(), size, -1L);
                                            }
                                        }
                                );
                                FileUtils.closeQuietly(is);
                            } else {
                                // Otherwise each listed zip entry is streamed into the session
                                // under its base name; e.g. entry "splits/base.apk" becomes
                                // "base.apk".
                                ZipFile zip = new ZipFile(filePath);
                                for (final String entryName : entryNames) {
                                    final FileHeader file = zip.getFileHeader(entryName);
                                    is = zip.getInputStream(file);
                                    FileUtils.copyStreamToCallback(
                                            is, buf, new EmptyStreamFactory() {
                                                @Override
                                                public OutputStream createStream(long size) throws Exception {
                                                    return session.openWrite(new File(file.getFileName()).getName(), size, -1L);
                                                }
                                            }
                                    );
                                    FileUtils.closeQuietly(is);
                                }
                            }
                            // Commit happens only after every stream was written; the install
                            // status goes to the IntentSender built from the session id, app name
                            // and flag.
                            IntentSender intentSender = SplitsInstallerReceiver.createStatusSender(LibApplication.instance
                                    , sessionId, appName, isCapk);
                            session.commit(intentSender);
                            // Returning here skips the fallback below; the page then finishes
                            // through the session callback's onFinished.
                            return;
                        } catch (Throwable ignored) {
                        }
                        // Any failure while copying or committing ends up here: a single-file
                        // install falls back to the default installer, an entry-based install does
                        // not, and the page finishes either way.
                        if (entryNames == null || entryNames.length <= 0) {
                            BrowserLauncher.getInstance().putCachedValue(packageName, filePath);
                            BrowserLauncher.installApkDefault(filePath);
                        }
                        finish();
                    }
                }
        );
    }

}
