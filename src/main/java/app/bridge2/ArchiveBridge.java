/*
 * Sends archive events for a package to the provider behind BaseVsBridge, each as a
 * RequestCC4VSBean under its own fixed action name, through one lazily created shared instance.
 * Failures are printed and swallowed, so callers get no sign that a send failed.
 */
package app.bridge2;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

public class ArchiveBridge extends BaseVsBridge {

    private static volatile ArchiveBridge instance;

    private static final String archiveDownSuccessAction = "onArchiveDownSuccessById";

    private static final String archiveUploadAction = "onArchiveUploadRefresh";

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static ArchiveBridge getInstance() {
        if (instance == null)
            synchronized (ArchiveBridge.class) {
                if (instance == null)
                    instance = new ArchiveBridge();
            }
        return instance;
    }

    public void onArchiveDownloaded(String pkg) {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            // The package name is sent in the callerPackage field.
            cc4VSBean.callerPackage = pkg;
            BaseVsBridge.invokeMethodWithBean(archiveDownSuccessAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshArchiveUpload(String pkg, boolean showDialog) {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            cc4VSBean.targetPackage = pkg;
            cc4VSBean.showDialog = showDialog;
            // autoRetry is true only for one fixed package name; any other package, null included,
            // gives false because equals is called on the literal.
            cc4VSBean.autoRetry = "com.tocaboca.tocalifeworld".equals(pkg);
            BaseVsBridge.invokeMethodWithBean(archiveUploadAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
