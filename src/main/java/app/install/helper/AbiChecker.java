/*
 * Judges whether an app's native code fits the phone or the virtual space by reading ABI hints
 * from APK entry names with zip4j. checkAbiCompatibility is the shared core: it looks for split
 * APKs under assets/apks and for an embedded assets/infoplay package. When neither settles the
 * question, it defers to a caller-supplied ItemConfirmPredicate. isInstalledAbiMatch and
 * isAbiCompatible call it with UIApp's bitness flags but supply different fallbacks, while
 * isCompatibleApk is a standalone scan of lib entries.
 */
package app.install.helper;

import android.content.pm.PackageInfo;

import app.host.util.FileUtils;
import app.ui.itemcallbacks.ItemConfirmPredicate;
import app.util.GameLog;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.io.File;
import java.io.FileOutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * ABI 兼容性校验。
 */
public class AbiChecker {

    private static final String TAG = "g";

    /**
     * Returns true on the first hint that matches the space bitness isVs64; isPhone64 only reaches
     * the predicate. An exception inside the scan skips all remaining checks and lands on
     * illegalFilter.
     */
    public static boolean checkAbiCompatibility(PackageInfo packageInfo, boolean isPhone64, boolean isVs64,
                                                ItemConfirmPredicate illegalFilter)
    {
        boolean hasSplit32 = false;
        boolean hasSplit64 = false;

        ZipFile apkZip = new ZipFile(packageInfo.applicationInfo.sourceDir);
        try {
            for (FileHeader entry : apkZip.getFileHeaders()) {
                String fileName = entry.getFileName();
                if (fileName.startsWith("assets/apks")) {
                    String splitName = new File(fileName).getName();
                    // For example, split_config.arm64_v8a.apk sets hasSplit64 and
                    // split_config.armeabi_v7a.apk sets hasSplit32, while names without arm are
                    // ignored.
                    if (splitName.contains("arm")) {
                        if (splitName.contains("64")) {
                            hasSplit64 = true;
                            GameLog.infoAll(TAG, "isNativeLibraryDir", packageInfo.packageName, splitName);
                        }
                        else {
                            hasSplit32 = true;
                            GameLog.infoAll(TAG, "isNativeLibraryDir", packageInfo.packageName, splitName);
                        }
                    }
                }
                else if (fileName.startsWith("assets/infoplay")) {
                    // 虚拟包直接判断
                    File realFile = ApkCache.getInstance().getApkFile(packageInfo.packageName, packageInfo.versionCode);
                    // The embedded package is copied to the ApkCache file for this package name
                    // and version code, then reopened as its own zip.
                    FileUtils.copyStream(apkZip.getInputStream(entry), new FileOutputStream(realFile));
                    ZipFile infoplayZip = new ZipFile(realFile);
                    boolean has32 = false;
                    boolean has64 = false;
                    for (FileHeader infoEntry : infoplayZip.getFileHeaders()) {
                        String infoName = infoEntry.getFileName();
                        // For example, lib/arm64-v8a/libmain.so sets has64 and
                        // lib/armeabi-v7a/libmain.so sets has32; other ABIs are ignored.
                        if (infoName.startsWith("lib/arm")) {
                            if (infoName.contains("64")) {
                                has64 = true;
                            }
                            else {
                                has32 = true;
                            }
                        }
                    }
                    // A 64-bit embedded package settles the question for a 64-bit space. For a
                    // 32-bit space the has32 test is skipped, so a package holding both ABIs does
                    // not match here.
                    if (has64) {
                        if (isVs64) {
                            return true;
                        }
                        continue;
                    }
                    if (has32 && !isVs64) {
                        return true;
                    }
                }
            }
            // Split hints are weighed only after every entry has been read, and only the split
            // matching the space bitness counts.
            if (isVs64 && hasSplit64) {
                return true;
            }
            if (!isVs64 && hasSplit32) {
                return true;
            }
        }
        catch (Exception ignored) {
        }
        return illegalFilter.shouldAllow(isPhone64, isVs64);
    }

    /**
     * On a 32-bit phone, an APK is rejected only when it has entries starting with lib and
     * containing arm, and all of those contain 64. A ZipException leaves every flag false, so an
     * unreadable archive is accepted.
     */
    public static boolean isCompatibleApk(File apkFile) {
        if (UIApp.getApp().isPhoneAbi64()) {
            return true;
        }
        boolean hasArm=false,hasArm32=false,hasArm64=false;
        try {
            ZipFile zipFile = new ZipFile(apkFile);
            for (FileHeader fileHeader : zipFile.getFileHeaders()) {
                String fileName = fileHeader.getFileName();
                if (fileName.startsWith("lib")&&fileName.contains("arm")) {
                    hasArm=true;
                    if (fileName.contains("64")) hasArm64=true;
                    else hasArm32=true;
                }
            }
        } catch (ZipException e) {
        }
        if (hasArm==false) return true;
        if (hasArm32) return true;
        return !hasArm64;
    }

    /**
     * When the APK hints are inconclusive, the fallback compares the last segment of
     * nativeLibraryDir with the space. arm64 with a 64-bit space matches, and so does arm with a
     * 32-bit space; any mix does not.
     */
    public static boolean isInstalledAbiMatch(PackageInfo packageInfo) {
        return checkAbiCompatibility(packageInfo, UIApp.getApp().isPhoneAbi64(), UIApp.getApp().isFoza64(), new ItemConfirmPredicate() {
            @Override
            public boolean shouldAllow(boolean isPhone64, boolean isVs64) {
                boolean nativeLibDirIs64 = new File(packageInfo.applicationInfo.nativeLibraryDir).getName().contains("64");
                if (nativeLibDirIs64 && isVs64) {
                    return true;
                }
                if (nativeLibDirIs64 || isVs64) {
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * On a phone that is not 64-bit, the fallback rescans the installed sourceDir with the same
     * rule as isCompatibleApk; the predicate's two arguments are unused.
     */
    public static boolean isAbiCompatible(PackageInfo packageInfo) {
        boolean isPhone64 = UIApp.getApp().isPhoneAbi64();
        if (isPhone64) {
            return true;
        }
        return checkAbiCompatibility(packageInfo, isPhone64, UIApp.getApp().isFoza64(), new ItemConfirmPredicate() {
            @Override
            public boolean shouldAllow(boolean phone64, boolean isVs64) {
                boolean bLibValid32 = false;
                boolean bLibValid64 = false;
                boolean bLibValid = false;
                try {
                    ZipFile zipFile = new ZipFile(packageInfo.applicationInfo.sourceDir);
                    for (FileHeader fileHeader : zipFile.getFileHeaders()) {
                        String fileName = fileHeader.getFileName();
                        if (fileName.startsWith("lib") && fileName.contains("arm")) {
                            bLibValid = true;
                            if (fileName.contains("64")) {
                                bLibValid64 = true;
                            } else {
                                bLibValid32 = true;
                            }
                        }
                    }
                } catch (ZipException ignored) {
                }
                if (!bLibValid) {
                    return true;
                }
                if (bLibValid32) {
                    return true;
                }
                return !bLibValid64;
            }
        });
    }
}
