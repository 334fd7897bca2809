package app.cache3;

import java.io.File;

/**
 * Builds a path below a folder from its parts.
 */
public class FileResolver {
    private static final FileResolver sInstance = new FileResolver();

    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;

    public static FileResolver getInstance() {
        return sInstance;
    }

    public File resolve(File base, String... parts) {
        File file = base;
        for (String part : parts) {
            file = new File(file, part);
        }
        return file;
    }

    public File resolvePath(File base, String... parts) {
        return resolve(base, parts);
    }

    public File resolveDir(File base, String... parts) {
        return resolve(base, parts);
    }

    public static final class Companion {
        public FileResolver getInstance() {
            return sInstance;
        }

        public FileResolver getResolver() {
            return sInstance;
        }
    }
}
