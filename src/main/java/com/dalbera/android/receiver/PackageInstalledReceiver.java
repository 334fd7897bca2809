/*
 * Keeps local package state in step with install and removal broadcasts. A full removal drops the
 * package from the installed cache and may trigger a pending replace install. An addition calls
 * SubmitPlayGamesRequest.submitPlayGame, caches the new PackageInfo, optionally deletes the
 * matching downloaded APK in the background, and clears replace info. The package name comes from
 * the intent's data URI; a missing URI throws, and the outer catch prints it.
 */
package com.dalbera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.analytics.SettingConfigHelper;
import app.support2.InstallReplaceState;
import app.support2.InstalledPackageCache;
import app.net.user.playgames.SubmitPlayGamesRequest;
import app.util.BrowserLauncher;
import app.util.ExecutorManager;
import app.util.Logger2;

import java.io.File;

public class PackageInstalledReceiver extends BroadcastReceiver
{

    private static final String TAG = PackageInstalledReceiver.class.getSimpleName();
    /**
     * Of these five actions, onReceive acts only on PACKAGE_ADDED and PACKAGE_FULLY_REMOVED.
     * PACKAGE_REMOVED returns right after logging, and the other two match no branch.
     */
    public static final String[] PACKAGE_ACTIONS =
            new String[]{Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_INSTALL, Intent.ACTION_MY_PACKAGE_REPLACED,
                    Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_FULLY_REMOVED};

    @Override
    public void onReceive(final Context context, Intent intent)
    {
        String action = intent.getAction();
        try
        {
            //获取安装包名信息
            final String packageName = intent.getData().getSchemeSpecificPart();
            Logger2.infoChunked(TAG, "onReceive", packageName);
            if(Intent.ACTION_PACKAGE_REMOVED.equals(action))
            {
                // A plain removal leaves the cache alone; the entry is dropped only on the
                // FULLY_REMOVED broadcast.
                return;
            }
            else if(Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action))
            {
                InstalledPackageCache.getInstance().removePackage(packageName);
                // A replace install waiting for this package's removal installs its saved download now.
                if(InstallReplaceState.getInstance().isReplaceInstall())
                {
                    InstallReplaceState.getInstance().notifyReplaceInstalled(packageName);
                }
                return;
            }
            if(Intent.ACTION_PACKAGE_ADDED.equals(action))
            {
                SubmitPlayGamesRequest.submitPlayGame(context, packageName);
                // getPackageInfo throws if the package is no longer installed. The outer catch
                // then skips caching, the APK cleanup and clearReplaceInfo alike.
                final PackageInfo installedInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                // The cache add has its own catch, so a failure there still lets the cleanup and
                // clearReplaceInfo run.
                try
                {
                    InstalledPackageCache.getInstance().addPackage(installedInfo, false);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if(SettingConfigHelper.getInstance().getConfig().delAfterInstall)
                {
                    // The file check runs on a cached executor thread instead of the broadcast
                    // thread. It captures packageName and installedInfo, which is why both are
                    // final.
                    ExecutorManager.getInstance().runCached(new Runnable() {
                        @Override
                        public void run() {
                            try
                            {
                                String savedPath = BrowserLauncher.getInstance().getCachedValue(packageName);
                                if(!TextUtils.isEmpty(savedPath))
                                {
                                    try
                                    {
                                        PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(savedPath, PackageManager.GET_ACTIVITIES);
                                        // The APK is deleted only if it is the version just
                                        // installed. For example, a saved file with versionCode 41
                                        // against an installed 42 is kept along with its cache
                                        // entry, and an archive that cannot be read (null info) is
                                        // kept too.
                                        if(apkInfo != null && apkInfo.versionCode == installedInfo.versionCode)
                                        {
                                            BrowserLauncher.getInstance().removeCachedValue(packageName);
                                            new File(savedPath).delete();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                                else
                                {
                                    // With no saved path, any leftover cache entry for the package
                                    // is still removed.
                                    BrowserLauncher.getInstance().removeCachedValue(packageName);
                                }
                            }
                            catch (Exception eeee)
                            {
                            }
                        }
                    });
                }
                // Runs right after the cleanup is scheduled, without waiting for it to finish.
                InstallReplaceState.getInstance().clearReplaceInfo(packageName);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
