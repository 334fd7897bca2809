/*
 * Installs every file in a directory as one full-install session of the platform PackageInstaller,
 * then commits it with an IntentSender from VSInstallerReceiver that carries the session id and
 * the app name. If creating or opening the session, writing the files or committing fails, a long
 * toast naming the app is shown. A failed write or commit also calls onStop on InstallListenerHub,
 * while a successful commit is followed by onStart.
 */
package app.install.helper;

import android.content.Context;
import android.content.pm.PackageInstaller;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.receiver.VSInstallerReceiver;

import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public class SessionInstaller {
    private static final String TAG = "r";
    public static final SessionInstaller INSTANCE = new SessionInstaller();

    /**
     * The toast is posted through ThreadUtils.runOnMainThread, whichever thread reports the
     * failure.
     */
    private static void notifyInstallFailed(final String appName) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.getInstance().showLongToast(UIApp.getInstance().getResources().getString(R.string.playmods_250_toast_vs_tip_4_package_installer_install_fail, appName));
            }
        });
    }

    public static void installPackage(Context context, String appName, File apkDir) {
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(sessionParams);
        } catch (Exception e) {
            notifyInstallFailed(appName);
            return;
        }
        PackageInstaller.Session session = null;
        try {
            session = packageInstaller.openSession(sessionId);
        } catch (Exception e) {
            notifyInstallFailed(appName);
            return;
        }
        try {
            // Write every file of the directory into the install session
            for (File apkFile : apkDir.listFiles()) {
                FileInputStream fileInputStream = new FileInputStream(apkFile);
                // Offset 0 and length -1 leave the size unknown, so the stream is copied in
                // 8192-byte chunks until read returns -1.
                OutputStream openWrite = session.openWrite(apkFile.getName(), 0, -1);
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    openWrite.write(buffer, 0, read);
                }
                // fsync before close makes sure the written bytes are persisted before commit.
                session.fsync(openWrite);
                openWrite.close();
                fileInputStream.close();
            }
            session.commit(VSInstallerReceiver.createInstallIntentSender(context, sessionId, appName));
            // onStart runs only after commit returns; the install result arrives later through the
            // IntentSender.
            InstallListenerHub.getInstance().onStart();
        } catch (Throwable th) {
            InstallListenerHub.getInstance().onStop();
            notifyInstallFailed(appName);
        }
    }
}
