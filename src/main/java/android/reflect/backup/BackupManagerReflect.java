package android.reflect.backup;

import compat.reflect.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.backup.IBackupManager
 *
 */

public final class BackupManagerReflect {

    // this class
    public static final Class backupManagerClass = ReflectLookup.loadClass("android.app.backup.IBackupManager");

    /**
     * Used to lookup android.app.backup.IBackupManager$Stub methods and fields
     */
    public final static class BackupManagerStub {

        // this class
        public static final Class stubClass = ReflectLookup.loadClass("android.app.backup.IBackupManager$Stub");

    }
}
