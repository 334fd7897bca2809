package app.helper;

import com.dalbera.android.network.download.DownloadFileBean;

/**
 * The download whose install waits on the user's answer to a notice (a signature that does not
 * match the installed app), and the package that install targets.
 */
public class PendingInstallHolder {

    private static final PendingInstallHolder INSTANCE = new PendingInstallHolder();

    public String targetPackage;

    private DownloadFileBean bean;

    public static PendingInstallHolder getInstance() {
        return INSTANCE;
    }

    public DownloadFileBean getBean() {
        return bean;
    }

    public void clear() {
        bean = null;
        targetPackage = null;
    }
}
