/*
 * Holds the mutable state of one archive operation: its context, type and scope, parsed path and
 * file rules, callbacks, progress counters, buffer, paths and lookup caches. All fields are public
 * and other code reads and writes them directly. The class itself only answers questions about the
 * task's type and scope, and can close the activity that hosts it. Indexes start at -1, and the
 * lists and the buffer are allocated at construction, so they are not null on a new task.
 */
package app.archive.config;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.archive.aidl.OnArchiveActionListener2;
import archive.callback.UnZipCallback;
import main.core.archive.dialog.ArchiveProgressDialog;
import app.game.config.GameConfig;
import app.storage2.DocumentFile;
import app.storage2.DocumentNode;

import com.dalbera.archive.bean.ArchiveBean;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArchiveTask {

  public static final int SIZE_SMALL = 20;
  public static final int SIZE_MEDIUM = 70;
  public static final int SIZE_LARGE = 100;

  // Context and scope
  public Context context;
  public GameConfig gameConfig;
  public ArchiveType archiveType;
  public ArchiveScope archiveScope;
  public boolean completed;

  public boolean finishing;
  public boolean interrupted;
  public boolean paused;
  public boolean running;
  public boolean skipShareUpdate;
  public boolean skipExisting;

  // Archive data and callbacks
  public List<ArchiveBean> archiveBeans = new ArrayList();
  public OnArchiveActionListener2 listener;
  public UnZipCallback tracker;
  public ArchiveProgressDialog progressDialog;

  // Path config and rules
  public PathConfig pathConfig;
  public DirFilter dirFilter;
  public FileRules fileRules;

  public int progress;
  public int currentIndex = -1;
  public int totalIndex = -1;
  public long bytesDone;
  public long bytesTotal;
  /**
   * An 8192-byte buffer, allocated once when the task is created.
   */
  public byte[] buffer = new byte[8192];
  public int dataLength;
  public int entryCount;

  // File paths and streams
  public File outputFile;
  public String packageName;
  public File cacheFile;
  public String cachePrefix = "";
  public String cacheSuffix = "";
  public InputStream inputStream;
  public int readIndex = -1;
  public int writeIndex = -1;
  public String outputPath;
  public String dataDir = "";
  public String sdcardDir = "";
  public String archiveName;
  public HashMap<String, DocumentNode> downloadRecords;
  public HashMap<String, DocumentFile> documentCache;
  /**
   * Taken once when the task is constructed, as is lastProgressAt.
   */
  public String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
  public long lastProgressAt = System.currentTimeMillis();

  public List<String> pendingFiles = new ArrayList();

  // Single archive bean
  public ArchiveBean archiveBean;

  // Status check methods
  public boolean isEnabled() {
    return true;
  }

  public boolean isPaused() {
    return false;
  }

  /**
   * Each scope check calls equals on the enum constant, so a null archiveScope gives false instead
   * of throwing.
   */
  public boolean isVsAppType() {
    return ArchiveScope.TYPE_VS_APP.equals(this.archiveScope);
  }

  public boolean isVsFloatType() {
    return ArchiveScope.TYPE_VS_FLOAT.equals(this.archiveScope);
  }

  public boolean isVsType() {
    return isVsFloatType() || isVsAppType();
  }

  public boolean isFloatingType() {
    return ArchiveScope.TYPE_FLOATING.equals(this.archiveScope);
  }

  public boolean isAppType() {
    return ArchiveScope.TYPE_APP.equals(this.archiveScope);
  }

  /**
   * True for both TYPE_USE and TYPE_USE_FROM_FLOATING, so a use started from floating also counts
   * as a use.
   */
  public boolean isUseType() {
    return ArchiveType.TYPE_USE.equals(this.archiveType) || ArchiveType.TYPE_USE_FROM_FLOATING.equals(this.archiveType);
  }

  public boolean isUseFromFloatingType() {
    return ArchiveType.TYPE_USE_FROM_FLOATING.equals(this.archiveType);
  }

  public boolean isUploadType() {
    return ArchiveType.TYPE_UPLOAD.equals(this.archiveType);
  }

  /**
   * Closes the activity only when the scope is TYPE_VS_FLOAT and the context is an Activity; for
   * any other scope, a null context or a non-activity context it does nothing.
   */
  public void finishActivity() {
    if (isVsFloatType() && this.context != null) {
      Context context = this.context;
      if (context instanceof Activity) {
        ((Activity) context).finish();
      }
    }
  }
}
