/*
 * Keeps the pre-install list in the provider table defined by PreInstallContract. savePreInstall
 * stamps an AppData with the current time and inserts it, loadPreInstallList reads the rows newest
 * first into AppData objects, and deletePreInstall removes a row. A package with a task in
 * InstallTaskCache is protected: it is neither deleted nor listed. Loading also prunes the table
 * by calling AppDataManager.removeApp for rows that can no longer be installed.
 */
package app.install.preinstall;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.provider.base.BaseProvider;

import app.util.GameLog;
import app.download.task.AppData;
import app.install.helper.AppDataManager;
import app.install.helper.InstallTaskCache;
import app.host.util.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PreInstallStore {
    /**
     * Serializes an empty JSONObject, so ext is always written as {}.
     */
    private static final String EMPTY_EXT = new JSONObject().toString();
    private static final String TAG = "l";

    public static final void deletePreInstall(String packageName) {
        try {
            // A row whose package still has an install task in InstallTaskCache is kept, and the
            // call then does nothing.
            if (!InstallTaskCache.getInstance().containsTask(packageName)) {
                Uri uri = PreInstallContract.CONTENT_URI;
                String format = String.format("%s= ?", new Object[]{"package_name"});
                String str = String.valueOf(packageName);
                UIApp.getInstance().getContentResolver().delete(uri, format, new String[]{str});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cacheList may be null; when it is given, each returned AppData is also put into it under its
     * package name. Any exception ends the scan, and the rows gathered so far are returned.
     */
    public static final List<AppData> loadPreInstallList(HashMap<String, AppData> cacheList) {
        List<AppData> installList = new ArrayList();
        try {
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = PreInstallContract.CONTENT_URI;
            String sort = String.format("%s DESC", new Object[]{"time"});
            Cursor cursor = resolver.query(uri, null, null, null, sort);
            if (cursor != null) {
                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop is skipped and an empty list comes back.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    AppData appData = new AppData();
                    appData.packageName = BaseProvider.getStringColumn(cursor, "package_name");
                    appData.isInstallLink = BaseProvider.getIntColumn(cursor, PreInstallContract.COLUMN_IS_LINK) == 1;
                    appData.isLocal = BaseProvider.getIntColumn(cursor, PreInstallContract.COLUMN_FROM_LOCAL) == 1;
                    // entries whose apk file or host package is gone are removed instead of listed
                    if (appData.isInstallLink || appData.isLocal || (appData.apkFile = new File(BaseProvider.getStringColumn(cursor, PreInstallContract.COLUMN_APK_PATH))).exists()) {
                        if (appData.isLocal) {
                            // Local rows take their APK from the host's installed package. If the
                            // host no longer has it, the entry is removed and the row is skipped;
                            // the cursor is moved first because continue bypasses the moveToNext
                            // at the end of the loop.
                            appData.packageInfo = PackageUtils.getHostPackageInfo(appData.packageName);
                            if (appData.packageInfo == null) {
                                AppDataManager.getInstance().removeApp(appData.packageName, true, false);
                                cursor.moveToNext();
                                continue;
                            }
                            appData.apkFile = new File(appData.packageInfo.applicationInfo.sourceDir);
                        }
                        // Rows with a running install task stay in the table but are not listed or
                        // cached.
                        if (!InstallTaskCache.getInstance().containsTask(appData.packageName)) {
                            appData.iconPath = BaseProvider.getStringColumn(cursor, "app_icon");
                            appData.name = BaseProvider.getStringColumn(cursor, "app_name");
                            appData.versionName = BaseProvider.getStringColumn(cursor, "app_version_name");
                            if (cacheList != null) {
                                cacheList.put(appData.packageName, appData);
                            }
                            installList.add(appData);
                        }
                    } else {
                        AppDataManager.getInstance().removeApp(appData.packageName, true, false);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installList;
    }

    /**
     * apkFile must be set: a null one throws inside the try, nothing is inserted and only a stack
     * trace is printed. time is the current wall-clock milliseconds, which gives
     * loadPreInstallList its newest-first order.
     */
    public static final void savePreInstall(AppData appData) {
        try {
            GameLog.infoAll(TAG, "writePreInstallInfo", appData);
            ContentResolver resolver = UIApp.getInstance().getContentResolver();
            Uri uri = PreInstallContract.CONTENT_URI;
            ContentValues cv = new ContentValues();
            cv.put("package_name", appData.packageName);
            cv.put("app_icon", appData.iconPath);
            cv.put("app_name", appData.name);
            cv.put("app_version_name", appData.versionName);
            cv.put("apk_path", appData.apkFile.getAbsolutePath());
            cv.put(PreInstallContract.COLUMN_IS_LINK, Integer.valueOf(appData.isInstallLink ? 1 : 0));
            cv.put(PreInstallContract.COLUMN_FROM_LOCAL, Integer.valueOf(appData.isLocal ? 1 : 0));
            cv.put("time", Long.valueOf(System.currentTimeMillis()));
            cv.put("ext", EMPTY_EXT);
            resolver.bulkInsert(uri, new ContentValues[]{cv});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
