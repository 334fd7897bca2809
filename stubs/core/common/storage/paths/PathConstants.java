// Stand-in for the virtualization engine's folder names of its per-app files (code, native
// libraries, data), kept under the host's private "vfengine" folder.
package core.common.storage.paths;

public class PathConstants {
    public static String getBaseDirName() {
        return "vfengine";
    }

    public static String getRootDirName() {
        return "root";
    }

    public static String getDefaultDirName() {
        return "default";
    }

    public static String getSubDirName() {
        return "app";
    }

    public static String getSubDirectoryName() {
        return "data";
    }

    public static String getPackagesDirName() {
        return "packages";
    }

    public static String getNativeLibDirName() {
        return "lib";
    }
}
