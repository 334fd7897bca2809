/*
 * Keeps a pending replace install across restarts in SharedPreferences via SPUtils: the download
 * bean is stored as fastjson text, and a flag records that a replace install is underway. Callers
 * save the info and mark the type. When a package is installed, notifyReplaceInstalled starts
 * installing the saved download if the installed name matches the bean's real package name.
 * clearReplaceInfo wipes both entries when the name matches the bean's pkgName.
 */
package app.support2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadHelper;
import com.blankj.utilcode.util.SPUtils;

public class InstallReplaceState {

    public final static String replacePackageKey = "KEY_REPLACE_PACKAGE_INFO";

    public final static String installTypeKey = "KEY_INSTALL_TYPE";

    public static final int INSTALL_TYPE_NONE = 0;  //未在安装

    public static final int INSTALL_TYPE_REPLACE = 1;  //替换安装

    public String pendingPackageName = "";

    private static volatile InstallReplaceState instance;

    private InstallReplaceState() {
    }

    public static InstallReplaceState getInstance() {
        if (instance == null) {
            synchronized (InstallReplaceState.class) {
                if (instance == null) {
                    instance = new InstallReplaceState();
                }
            }
        }
        return instance;
    }

    public void clearReplaceInfo(String packageName) {
        // The flag must be set and a saved bean must exist and match before anything is cleared.
        int installType = SPUtils.getInstance().getInt(installTypeKey, INSTALL_TYPE_NONE);
        if (installType == INSTALL_TYPE_NONE) {
            return;
        }
        DownloadFileBean data = getReplaceInfo();
        if (data == null) {
            return;
        }
        if (!TextUtils.equals(packageName, data.pkgName)) {
            return;
        }
        // Writing an empty string makes getReplaceInfo return null afterwards.
        SPUtils.getInstance().put(replacePackageKey, "");
        SPUtils.getInstance().put(installTypeKey, INSTALL_TYPE_NONE);
    }

    public DownloadFileBean getReplaceInfo() {
        String saved = SPUtils.getInstance().getString(replacePackageKey);
        // Nothing saved, or a cleared entry, reads as null rather than as an empty bean.
        if (TextUtils.isEmpty(saved)) return null;
        return JSON.parseObject(saved, DownloadFileBean.class);
    }

    public void notifyReplaceInstalled(String packageNameInstalled) {
        int installType = SPUtils.getInstance().getInt(installTypeKey, INSTALL_TYPE_NONE);
        if (installType == INSTALL_TYPE_NONE) {
            return;
        }
        DownloadFileBean data = getReplaceInfo();
        if (data == null) {
            return;
        }
        String realPackageName = data.getRealPackageName();
        if (!TextUtils.equals(packageNameInstalled, realPackageName)) {
            return;
        }
        // The install-type flag stays set here; clearing it is done separately through
        // clearReplaceInfo.
        DownloadHelper.getInstance().install(data);
    }

    public boolean isReplaceInstall() {
        int installType = SPUtils.getInstance().getInt(installTypeKey, INSTALL_TYPE_NONE);
        return installType == INSTALL_TYPE_REPLACE;
    }

    public void saveReplaceInfo(DownloadFileBean data) {
        SPUtils.getInstance().put(replacePackageKey, JSON.toJSONString(data));
    }

    public void markReplaceInstall() {
        SPUtils.getInstance().put(installTypeKey, INSTALL_TYPE_REPLACE);
    }

}
