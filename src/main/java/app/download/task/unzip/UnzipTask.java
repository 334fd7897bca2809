/*
 * Holds the state of one archive unpack job: the archive info, callbacks and progress dialog, run
 * flags, byte and file counters, a reusable 8192-byte buffer, and lists of source and target
 * paths. The constructor resolves the per-package virtual external storage and data user
 * directories through UIApp, while the device external storage path is read when the fields
 * initialize. The query methods answer questions about mode, download category and use type, and
 * finish closes the attached activity if one is set.
 */
package app.download.task.unzip;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import app.archive.model.ArchiveInfo;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import app.clean.rule.CleanRule;
import app.clean.rule.FileRule;
import app.clean.rule.ScanRule;
import app.dialog.archive.DlgArchiveProgress;
import app.download.task.model.GameInfo2;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveUnZipListener;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class UnzipTask {
    public static final int PROGRESS_LOW = 20;

    public static final int PROGRESS_MID = 70;

    public static final int PROGRESS_FULL = 100;

    public Activity activity;

    public ArchiveInfo appTask;

    public FileRule unzipCallback;

    public CleanRule unzipStep;

    public boolean isExtApp;

    public boolean isError;

    public boolean isFinished;

    public boolean isPaused;

    public boolean isReady;

    public boolean isStopped;

    public OnArchiveUnZipListener unzipListener;

    public DlgArchiveProgress unzipProgress;

    public InputStream inputStream;

    public OnArchiveActionListener actionListener;

    public ArchiveCategory downloadType;

    public ArchiveType useType;

    public ArchiveType useTypeValue;

    public GameInfo2 unzipState;

    public int readCount;

    public int mode;

    public long readBytes;

    public long packedBytes;

    /**
     * Starts empty, not null, so callers can add to it without a check.
     */
    public List<ArchiveInfo> entries = new ArrayList<>();

    public long startMillis = System.currentTimeMillis();

    /**
     * Read once at construction, so later storage changes are not reflected.
     */
    public String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

    public String vStoragePath;

    public String vStorageRoot;

    public String dataUserPath;

    public String dataUserPathExt;

    public String destName;

    public String filePath;

    public String shareDesc;

    /**
     * Allocated once per task at 8192 bytes.
     */
    public byte[] buffer = new byte[8192];

    /**
     * Both start at -1 until assigned.
     */
    public int firstIndex = -1;
    public int secondIndex = -1;

    public File destFile;
    public File targetFile;

    public int rwIndex = -1;
    public int jzIndex = -1;

    /**
     * Starts empty, as does targetPaths below.
     */
    public List<String> sourcePaths = new ArrayList();

    public List<String> targetPaths = new ArrayList();

    public ScanRule unzipHelper;

    public String sourceName;

    public int packedFileCount;

    /**
     * The package name selects the virtual space. vStoragePath and vStorageRoot start out equal.
     */
    public UnzipTask(String packageName) {
        String vExternalStorageDirectory = UIApp.getInstance().getVExternalStorageDirectory(packageName);
        this.vStoragePath = vExternalStorageDirectory;
        this.vStorageRoot = vExternalStorageDirectory;

        // Both data directories are stored as absolute path strings for the same package.
        this.dataUserPath = UIApp.getInstance().getDataUserDirectory(packageName).getAbsolutePath();
        this.dataUserPathExt = UIApp.getInstance().getDataUserDirectoryExt(packageName).getAbsolutePath();
    }

    /**
     * Does nothing when no activity is attached.
     */
    public void finish() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns the task's package name when there is one; otherwise returns the given text unchanged.
     */
    public String getPackageNameOr(String fallback) {
        // An empty package name counts as missing: an appTask whose packageName is "" returns the
        // fallback, as does a null appTask.
        return (this.appTask == null || TextUtils.isEmpty(this.appTask.packageName)) ? fallback : this.appTask.packageName;
    }

    public boolean isFloatType() {
        // The comparison starts from the constant, so a null downloadType gives false;
        // isUseFromFloating does the same with useType.
        return ArchiveCategory.TYPE_VS_FLOAT.equals(this.downloadType);
    }

    /**
     * Any mode value other than 1 or 2, including the default 0, makes both mode checks false.
     */
    public boolean isModeOne() {
        return 1 == this.mode;
    }

    public boolean isModeTwo() {
        return 2 == this.mode;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isUseFromFloating() {
        return ArchiveType.TYPE_USE_FROM_FLOATING.equals(this.useType);
    }
}
