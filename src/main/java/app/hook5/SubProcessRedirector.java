package app.hook5;

import android.content.pm.ApplicationInfo;

import app.hiddenapi.TargetProcessHelper;
import app.provider2.PackageHolder;

/**
 * What a virtual app's process is shown of itself: its virtual user, and for the components the
 * system reports, the ApplicationInfo the virtual space keeps for their package in place of the
 * device's.
 */
public class SubProcessRedirector {
    private static final SubProcessRedirector sInstance = new SubProcessRedirector();

    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    public int getUserId() {
        return TargetProcessHelper.INSTANCE.getUserId();
    }

    public ApplicationInfo redirectApplicationInfo(ApplicationInfo info) {
        if (info == null) {
            return null;
        }
        ApplicationInfo inner = PackageHolder.get().getApplicationInfo(info.packageName, 0);
        return inner != null ? inner : info;
    }

    public static final class Companion {
        public SubProcessRedirector getInstance() {
            return sInstance;
        }
    }
}
