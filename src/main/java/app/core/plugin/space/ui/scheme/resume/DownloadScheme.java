/*
 * Handles the install-by-download path. It queues the install with InstallDialogManager, which
 * shows the shared loading dialog and keeps the activity. Then, on a cached executor thread, it
 * copies the resume bean into a VSDownloadFileBean and hands the resulting AppData to
 * VSInstallHelper.
 */
package app.core.plugin.space.ui.scheme.resume;

import android.app.Activity;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.bean.ResumeVSBean;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import app.util.ExecutorManager;
import app.util.GameLog;
import app.download.task.AppData;
import app.install.helper.VSInstallHelper;

import f1.u.e.i.h.q.install_scheme.InstallDialogManager;

import java.io.File;

public class DownloadScheme extends ResumeScheme {

    private static final String TAG = "b";

    private volatile static DownloadScheme sInstance;

    public static DownloadScheme getInstance() {
        if (sInstance == null) {
            synchronized (DownloadScheme.class) {
                if (sInstance == null) {
                    sInstance = new DownloadScheme();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void resume(Activity activity, ResumeVSBean bean, Uri data) {
        GameLog.infoAll(TAG, "run", bean.title);
        try {
            // requestInstall as shown returns true in every case, so the finish at the end of this
            // method runs only when it throws.
            if (InstallDialogManager.getInstance().requestInstall(activity, bean.title, bean.packageName)) {
                ExecutorManager.getInstance().runCached(new Runnable() {
                    @Override
                    public void run() {
                        VSDownloadFileBean beanPathBean = new VSDownloadFileBean();
                        beanPathBean.packageName = bean.packageName;
                        // A null apkPath makes new File throw NullPointerException on the worker
                        // thread, outside this method's catch.
                        beanPathBean.file = new File(bean.apkPath);
                        beanPathBean.icon = bean.icon;
                        beanPathBean.versionName = bean.versionName;
                        beanPathBean.gameName = bean.title;
                        VSInstallHelper.getInstance().i(activity, AppData.fromDownloadBean(beanPathBean));
                    }
                });
                // The activity stays open here; InstallDialogManager finishes it later through its
                // activity map.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    @Override
    public String getPath() {
        return PATH_INSTALL_DOWNLOAD;
    }
}
