// Stand-in for the virtualization engine's list of packages whose entries a virtual app's hooked
// providers pass on unchanged: the host's own packages (the host and its companion packages).
package app.hook3;

import config.PackageSettings;

import app.loader.AppContextHolder;

public class AllowList {
    private static final AllowList sInstance = new AllowList();

    public static final Companion Companion = new Companion();

    public boolean isAllowed(String pkg) {
        PackageSettings settings = AppContextHolder.get().getPackageSettings();
        return pkg != null && settings != null && (pkg.equals(settings.getMainPackageName()) || pkg.equals(settings.getExtPackageName()));
    }

    public static final class Companion {
        public AllowList getInstance() {
            return sInstance;
        }
    }
}
