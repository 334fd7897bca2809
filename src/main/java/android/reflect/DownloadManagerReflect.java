/*
 * Describes DownloadManager's restartDownload and forceDownload methods, each looked up by a
 * single long[] parameter. All three static fields are assigned in the static initializer. There,
 * long[].class is read once into a local and shared by both builders.
 */
package android.reflect;

import android.app.DownloadManager;

import compat.reflect.MethodRefBuilder;

public class DownloadManagerReflect {
    public static final Class downloadManagerClass;
    public static final MethodRefBuilder restartDownloadMethod;
    public static final MethodRefBuilder forceDownloadMethod;

    static {
        Class longArrayClass = long[].class;
        downloadManagerClass = DownloadManager.class;
        restartDownloadMethod = new MethodRefBuilder<Void>()
                .setTargetClass(downloadManagerClass).setMethodName("restartDownload").setParamTypes(longArrayClass);
        forceDownloadMethod = new MethodRefBuilder<Void>()
                .setTargetClass(downloadManagerClass).setMethodName("forceDownload").setParamTypes(longArrayClass);
    }

}
