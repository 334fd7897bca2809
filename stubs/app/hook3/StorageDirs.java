// Stand-in for the virtualization engine's external-storage redirection: each virtual app, per
// user, sees its own sdcard folder, kept under the host's external files (or files) folder. The
// stand-in hooks no storage service, so volume lists pass unchanged.
package app.hook3;

import android.content.Context;

import java.io.File;

import app.loader.AppContextHolder;

public class StorageDirs {
    private static final StorageDirs sInstance = new StorageDirs();

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public static StorageDirs getSharedInstance() {
        return sInstance;
    }

    private File root() {
        Context context = AppContextHolder.get().getContext();
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), "vfengine/storage");
    }

    public File findStorageDirForPackage(String pkg, String host) {
        return new File(new File(root(), host == null || host.isEmpty() ? "0" : host), pkg);
    }

    public File findStorageDir(String pkg, String host) {
        File dir = findStorageDirForPackage(pkg, host);
        dir.mkdirs();
        return dir;
    }

    public Object redirectVolumeArray(Object volumes) {
        return volumes;
    }

    public static final class Companion {
        public StorageDirs getInstance() {
            return sInstance;
        }
    }
}
