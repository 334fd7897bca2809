package android.reflect.backup;

import app.virtual.engine.reflect.core.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.backup.IBackupManager
 *
 */

public final class BackupManagerReflect {

    // this class
    public static final Class backupManagerClass = ReflectLookup.forName("android.app.backup.IBackupManager");

    /**
     * Used to lookup android.app.backup.IBackupManager$Stub methods and fields
     */
    public final static class BackupManagerStub {

        // this class
        public static final Class stubClass = ReflectLookup.forName("android.app.backup.IBackupManager$Stub");

    }
}
