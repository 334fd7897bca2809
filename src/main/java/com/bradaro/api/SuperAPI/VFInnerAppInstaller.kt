/*
 * Wraps a package-install backend behind one shared instance and offers synchronous installs,
 * either from an APK or split-directory path or from a package name, each in an integer-flag and a
 * user-name variant. With a callback, a path install runs the backend first. If the result is
 * non-negative, it reads the archive's PackageInfo through the system package manager and hands it
 * to handleInstallAppInfo, then reports the result code to afterInstall. Without a callback, the
 * backend's code is returned unchanged. A null path returns -2, a thrown exception returns -1, and
 * convertResult maps such codes to display text.
 */
package com.bradaro.api.SuperAPI

import android.content.pm.PackageInfo
import app.loader.AppContextHolder
import app.provider2.PackageHolder
import strings.StringDecoder
import java.io.File

class VFInnerAppInstaller {

    companion object {
        /**
         * Created eagerly when the companion initialises, and every getInstance call returns this
         * same object; the class holds no state of its own.
         */
        private val sInstance = VFInnerAppInstaller()

        /**
         * Lets Java callers write VFInnerAppInstaller.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): VFInnerAppInstaller {
            return sInstance
        }

    }

    // 安装结果
    fun convertResult(iResultCode: Int?): String {
        var result = ""
        try {
            // Every branch checks for non-null first, so a null code falls through to else. The
            // codes -2 and -1 are the values the install methods below return for a null path and
            // for a caught exception.
            when {
                iResultCode != null && iResultCode == -2 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                iResultCode != null && iResultCode == -6 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                iResultCode != null && iResultCode == -1 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                iResultCode != null && iResultCode == 1 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                iResultCode != null && iResultCode == -5 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                iResultCode != null && iResultCode == -3 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                iResultCode != null && iResultCode == -4 -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else -> result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        } catch (e: Exception) {
            // If decoding throws, a separate fallback text is returned instead of the partially
            // built result.
            e.printStackTrace()
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return result
    }

    /**
     * The flag default of 0 sits before the required syncToExt, so Kotlin callers can only omit
     * flag by naming syncToExt. Returns the backend's code, -2 for a null path, or -1 if the
     * backend throws.
     */
    fun installSync(strApkOrSplitPath: String?, callback: VFInstallerCallback?, flag: Int = 0, syncToExt: Boolean): Int {
        if (strApkOrSplitPath == null) {
            return -2
        }
        try {
            if (callback != null) {
                val result = PackageHolder.get().installSync(strApkOrSplitPath, flag, syncToExt)
                // Negative backend results skip reading the package info and go straight to
                // afterInstall.
                if (result >= 0) {
                    var info: PackageInfo? = null
                    val sourceFile = File(strApkOrSplitPath)
                    // A directory path is read through one fixed file name inside it; if that file
                    // is absent, handleInstallAppInfo is not called at all.
                    if (sourceFile.isDirectory) {
                        val apkFile = File(sourceFile, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (apkFile.exists()) {
                            try {
                                // If the context or package manager is null, info stays null and
                                // the callback is skipped. A parse exception is caught here so
                                // afterInstall still runs.
                                info = AppContextHolder.get().context?.packageManager?.getPackageArchiveInfo(apkFile.absolutePath, 0)
                                if (info != null) {
                                    callback.handleInstallAppInfo(info)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            info = AppContextHolder.get().context?.packageManager?.getPackageArchiveInfo(sourceFile.absolutePath, 0)
                            if (info != null) {
                                callback.handleInstallAppInfo(info)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Runs for every backend result, success or failure, and after
                // handleInstallAppInfo. If the backend itself throws, the outer catch returns -1
                // without calling afterInstall.
                callback.afterInstall(result)
                return result
            } else {
                return PackageHolder.get().installSync(strApkOrSplitPath, flag, syncToExt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * Same flow as the flag overload, but installs for the named user through installSyncWithUser;
     * a String versus Int third argument selects the overload.
     */
    fun installSync(strApkOrSplitPath: String?, callback: VFInstallerCallback?, userName: String, syncToExt: Boolean): Int {
      if (strApkOrSplitPath == null) {
          return -2
      }
        try {
            if (callback != null) {
                val result = PackageHolder.get().installSyncWithUser(strApkOrSplitPath, userName, syncToExt)
                if (result >= 0) {
                    var info: PackageInfo? = null
                    val sourceFile = File(strApkOrSplitPath)
                    if (sourceFile.isDirectory) {
                        val apkFile = File(sourceFile, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (apkFile.exists()) {
                            try {
                                info = AppContextHolder.get().context?.packageManager?.getPackageArchiveInfo(apkFile.absolutePath, 0)
                                if (info != null) {
                                    callback.handleInstallAppInfo(info)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            info = AppContextHolder.get().context?.packageManager?.getPackageArchiveInfo(sourceFile.absolutePath, 0)
                            if (info != null) {
                                callback.handleInstallAppInfo(info)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                callback.afterInstall(result)
                return result
            } else {
                return PackageHolder.get().installSyncWithUser(strApkOrSplitPath, userName, syncToExt)
            }
        }catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * Installs by package name, passing pkgName through without a null check. The callback only
     * receives afterInstall, never package info, and omitting it requires naming the later
     * arguments.
     */
    fun installLocalPackage(pkgName: String?, copySource: Boolean, callback: VFInstallerCallback? = null, flag: Int, syncFlag: Boolean): Int {
        try {
            if (callback != null) {
                val result = PackageHolder.get().installLocalPackage(pkgName, copySource, flag , syncFlag)
                callback.afterInstall(result)
                return result
            } else {
                return PackageHolder.get().installLocalPackage(pkgName, copySource, flag , syncFlag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * User-name counterpart of the overload above, with the same callback and -1 exception
     * handling.
     */
    fun installLocalPackage(pkgName: String?, copySource: Boolean, callback: VFInstallerCallback? = null, userName: String, syncFlag: Boolean): Int {
        try {
            if (callback != null) {
                val result = PackageHolder.get().installLocalPackageWithUser(pkgName, copySource, userName, syncFlag)
                callback.afterInstall(result)
                return result
            } else {
                return PackageHolder.get().installLocalPackageWithUser(pkgName, copySource, userName, syncFlag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }
}
