package app.paths;

/**
 * The names of the virtual space's folders below the host's files folder.
 */
public final class DirNames {
    private DirNames() {
    }

    public static String getRootDirName() {
        return "vfengine";
    }

    public static String getPackageDirName() {
        return "package";
    }

    public static String getDexFileName() {
        return "dex";
    }
}
