package com.bradaro.api.compatibility;

import app.loader.AppContextHolder;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;

import com.dalbera.plugin.virtual_space.ui.provider.FileProvider;

import app.hook3.StorageDirs;

import java.io.File;
import java.util.List;
import java.util.Objects;

import strings.StringDecoder;


import app.device.LogFacade;

import app.cache3.DataPaths;

import app.provider2.PackageHolder;

import app.provider2.ExtPackageService;

import app.cache3.FileResolver;

import app.paths.DirNames;

import app.hiddenapi.FileCopier;

public class VFPackageManager {
    public static final VFPackageManager INSTANCE = new VFPackageManager();

    public static VFPackageManager get() {
        return INSTANCE;
    }

    /** Return a handle to the real package manager, not the hooked one. */
    public PackageManager getUnHookPackageManager() {
        return AppContextHolder.get().getPackageManager();
    }

    /** Is a package installed in the virtual environment? */
    public boolean isInnerAppInstalled(String pkgName) {
        return getInnerAppPackageInfo(pkgName, 0) != null;
    }

    /** Get package meta data from the virtual environment. */
    public PackageInfo getInnerAppPackageInfo(String pkgName, int flags) {
        try {
            return PackageHolder.getInstance().getInnerAppPackageInfo(pkgName, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Get a list of packages installed in the virtual environment. */
    public List<PackageInfo> getInstalledInnerApps() {
        try {
            return PackageHolder.getInstance().getInstalledInnerApps();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Search for a package installed within the virtual environment. */
    public List<PackageInfo> getInstalledInnerAppsByName(String pkgName) {
        try {
            return PackageHolder.getInstance().getInstalledInnerAppsByName(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Build a launch intent for the activity resolved from the given intent.
     * Returns an empty intent if no activity is resolved.
     */
    public Intent getLaunchIntentForPackage(Intent oldIntent) {
        ActivityInfo launchActivity = PackageHolder.getInstance().resolveLaunchActivity(oldIntent);
        Intent intent = new Intent();
        if (launchActivity == null) {
            return intent;
        }
        intent.setComponent(new ComponentName(launchActivity.packageName, launchActivity.name));
        intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return intent;
    }

    /** Get the receiver information for a component. */
    public ActivityInfo getReceiverInfo(ComponentName componentName)  {
        try {
            return PackageHolder.getInstance().getReceiverInfo(componentName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Get package meta data from within the virtual environment, including signing information. */
    public PackageInfo getPackageInfo(String pkgName)  {
        try {
            return PackageHolder.getInstance().getInnerAppPackageInfo(pkgName,  Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES) : PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("SdCardPath")
    public boolean maybeInnerAppInstallAsSource(String pkgName){
        try {
            return PackageHolder.getInstance().maybeInnerAppInstallAsSource(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Is the inner app a 32-bit package? */
    public boolean is32bitPackage(String pkgName) {
        if (pkgName == null) {
            return false;
        }

        return PackageHolder.getInstance().is32bitPackage(pkgName);
    }


    public boolean isAllAppsReady() {
        return PackageHolder.getInstance().isAllAppsReady();
    }

    /** Returns 0 if the package is not installed, otherwise the extension's status for the package's files. */
    public int isExistInExt(String pkgName, String host) {
        PackageInfo packageInfo = PackageHolder.getInstance().getInnerAppPackageInfo(pkgName, 0);
        if (packageInfo == null) {
            return 0;
        }
        if(PackageHolder.getInstance().maybeInnerAppInstallAsSource(packageInfo.packageName)){
            String filepath = DataPaths.instance.getFilePath(pkgName, host, true);
            if(filepath != null && ExtPackageService.getInstance().getExtStatus(filepath) != 1){
                return ExtPackageService.getInstance().isExtInstalled(filepath) ? 1 : 2;
            }
            return 1;
        }
        String ext_path = packageInfo.applicationInfo.sourceDir.replace(StringDecoder.decode(new byte[] {-86}, new byte[] {-123, -2}, new StringBuilder().append(AppContextHolder.get().getConfig().getMainPackageName())), AppContextHolder.get().getConfig().getExtPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (ext_path != null) {
            return ExtPackageService.getInstance().getExtStatus(ext_path);
        }
        return -1;
    }

    /** Is an application in the middle of installation? */
    public boolean isInstalling() throws RemoteException {
        return PackageHolder.getInstance().isInstalling();
    }

    /** Set the install status. */
    public void setInstallStatus(boolean isInstalling) throws RemoteException {
        PackageHolder.getInstance().setInstallStatus(isInstalling);
    }

    /** Set the package signatures of a specified app. */
    public void setPkgSigs(String pkgName, String sigs) throws RemoteException {
        PackageHolder.getInstance().setPkgSigs(pkgName, sigs);
    }

    /** Does the package run in the extension process? */
    public boolean isRunInExtProcess(String pkgName) {
        if (pkgName == null) {
            return false;
        }
        return PackageHolder.getInstance().isRunInExtProcess(pkgName);
    }


    /** Ask the service to sync an application to the extension. */
    public int syncToExt(String pkgName) {
        return PackageHolder.getInstance().syncToExt(pkgName);
    }

    /** Uninstall the app for all users. */
    public String uninstallAppFully(String pkgName) {
        try {
            return PackageHolder.getInstance().uninstallAppFully(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Remove inner app virtual space files. */
    public String deletePackageData(String pkgName, String host) {
        try {
            return PackageHolder.getInstance().deletePackageData(pkgName, host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Get a new user name for the package. */
    public String getNewUserNameForPkg(String pkgName) throws RemoteException {
        return PackageHolder.getInstance().getNewUserNameForPkg(pkgName);
    }

    /** Uninstall one user of the app; the app is removed fully when it is the last user. */
    public String uninstallAppAsMuti(String host, String pkgName) {
        List<String> users = PackageHolder.getInstance().getAllUsers(pkgName);
        if(users == null)
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        if(!users.contains(host))
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        if(users.size() <= 1)
            return uninstallAppFully(pkgName);
        return PackageHolder.getInstance().uninstallAppAsMuti(host, pkgName);
    }

    /** Copy a patch dex into the app's files and hand it to the extension package. */
    public boolean savePatchDex(String pkgName, String host, String dexPath) {
        try {
            File dir = FileResolver.getInstance().resolveDir(AppContextHolder.get().getContext().getFilesDir(), DirNames.getRootDirName());
            if (!dir.exists())
                dir.mkdirs();
            File pkgDir = FileResolver.getInstance().resolveDir(dir, DirNames.getPackageDirName(), pkgName, host);
            if (!pkgDir.exists())
                pkgDir.mkdirs();
            File dexDir = FileResolver.getInstance().resolveDir(pkgDir, DirNames.getDexFileName());
            if (!FileCopier.INSTANCE.copyFile(dexPath, dexDir.getAbsolutePath())) {
                LogFacade.logWarnText(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(AppContextHolder.get().getContext(), AppContextHolder.get().getConfig().getMainAuthorityPrefix() + StringDecoder.decode(new byte[] {}, new byte[]{}), new File(dexPath));
                AppContextHolder.get().getContext().grantUriPermission(AppContextHolder.get().getConfig().getExtPackageName(), uri, 3);
            } else {
                uri = Uri.fromFile(new File(dexPath));
            }
            return ExtPackageService.getInstance().copyPatchDex(uri, dexDir.getAbsolutePath());
        } catch (Exception e) {
            LogFacade.logError(e);
        }
        return false;
    }

    public File getAppDataDir(String pkgName, String host) {
        boolean isRunInExtProcess = PackageHolder.getInstance().isRunInExtProcess(pkgName);
        return new File((String) Objects.requireNonNull(DataPaths.instance.getFilePath(pkgName, host, isRunInExtProcess)));
    }

    public File getAppDataDirDiffBitset(String pkgName, String host) {
        boolean isRunInExtProcess = PackageHolder.getInstance().isRunInExtProcess(pkgName);
        return new File((String) Objects.requireNonNull(DataPaths.instance.getFilePath(pkgName, host, isRunInExtProcess)));
    }

    public File getAppExternalDirLocked(String pkgName, boolean forceCreate, String host) {
        try {
            if (forceCreate) {
                return StorageDirs.getSharedInstance().findStorageDir(pkgName, host);
            }
            return StorageDirs.getSharedInstance().findStorageDirForPackage(pkgName, host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public File getAppExternalDirLocked(String pkgName, String host) {
        try {
            return StorageDirs.getSharedInstance().findStorageDirForPackage(pkgName, host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean enableGMS(String host, String pkgName, boolean isEnable) {
        return true;
    }

    public List<String> getAllUsers(String pkgName) {
        return PackageHolder.getInstance().getAllUsers(pkgName);
    }

    public File getAppDataDirDiffBitset(String pkgName, int host) {
        boolean isRunInExtProcess = PackageHolder.getInstance().isRunInExtProcess(pkgName);
        return new File((String) Objects.requireNonNull(DataPaths.instance.getFilePath(pkgName, String.valueOf(host), isRunInExtProcess)));
    }

    public File getAppDataDir(String pkgName, int host) {
        boolean isRunInExtProcess = PackageHolder.getInstance().isRunInExtProcess(pkgName);
        return new File((String) Objects.requireNonNull(DataPaths.instance.getFilePath(pkgName, String.valueOf(host), isRunInExtProcess)));
    }

    public ApplicationInfo getApplicationInfo(String pkgName) {
        try {
            return PackageHolder.getInstance().getApplicationInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public File getAppDataDirDiffBitset(String pkgName) {
        return getAppDataDirDiffBitset(pkgName, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public File getAppDataDir(String pkgName) {
        return getAppDataDir(pkgName, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public File getAppExternalDirDiffBitset(String packageName, String userName) {
        try {
            return StorageDirs.getSharedInstance().findStorageDirForPackage(packageName, userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
