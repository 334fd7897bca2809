/*
 * Gathers the absolute paths of files to archive into a task's pending list, skipping configured
 * directories and files. The local route walks document trees. On newer platform versions it goes
 * through a tree URI granted for the task's package; on older ones it goes through a data document
 * root. Each leaf found this way is cached by path in the task's document cache and appended to
 * the pending files. The remote route walks plain files under the include dirs and include files,
 * after storage-root substitution. Loaded bytes are XORed through the shared key provider, and one
 * lazily built instance serves every caller.
 */
package app.archive.toca;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.dalbera.lib.app.LibApplication;

import app.archive.config.ArchiveTask;
import app.archive.config.DirFilter;
import app.archive.upload.helper.ArchiveUploadBaseHelper;
import app.storage2.AndroidDataStorage;
import app.storage2.DocumentFile;
import app.storage2.ExternalStorage;
import app.storage2.TreeUriDocument;
import app.util.FileUtils;
import main.core.archive.dialog.ArchiveRenameDialog;
import main.core.archive.dialog.CoverChoiceDialog;
import app.tk.archive.dialog.ArchiveListAdapter;
import app.tk.archive.dialog.ArchiveUploadView;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ArchiveFileScanner extends ArchiveUploadBaseHelper<DirFilter> {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ArchiveFileScanner sharedInstance;

    private ArchiveFileScanner() {
    }

    /**
     * Lists the tree granted for the task's package and walks only the child whose storage path equals
     * the filter root. Other children are skipped.
     */
    private void collectScopedFiles(final ArchiveTask task,DirFilter dirFilter) {
        Uri uri = AndroidDataStorage.buildTreeUri(task.packageName,false);
        DocumentFile documentFile = new TreeUriDocument(null, LibApplication.instance, uri);
        for(DocumentFile df:documentFile.listFiles()){
            // Each child's URI is mapped back to a path relative to external storage, so it can be
            // compared with the filter root as an ordinary file path.
            String relativePath = AndroidDataStorage.getRelativeUriPath(df.getUri(),task.packageName,false);
            File file = new File(Environment.getExternalStorageDirectory(),relativePath);
            // Only a child whose absolute path equals the filter root's absolute path is walked.
            // Siblings of the root are never visited.
            if(!FileUtils.equalsSafe(file.getAbsolutePath(), dirFilter.rootDir.getAbsolutePath())){
                continue;
            }
            // The cache is replaced just before each walk. If a second child matched, entries
            // cached by the first would be dropped, while pendingFiles keeps everything.
            task.documentCache = new HashMap<>();
            collectEntries(task,df,dirFilter.getExcludeDirs(),dirFilter.getExcludeFiles());
        }
    }

    private void collectLegacyFiles(final ArchiveTask task,DirFilter dirFilter) {
        DocumentFile root = ExternalStorage.getInstance().getDataDocumentFile().findFile(task.packageName);
        if(root!=null){
            for(DocumentFile df:root.listFiles()){
                // The data document URI prefix is cut off by length and the rest is URL-decoded
                // into a relative path, so this relies on every child URI starting with that
                // prefix.
                String dfPath = URLDecoder.decode(df.getUri().toString().substring(ExternalStorage.DATA_DOCUMENT_URI_STRING.length()));
                File file = new File(Environment.getExternalStorageDirectory(),dfPath);
                if(!FileUtils.equalsSafe(file.getAbsolutePath(), dirFilter.rootDir.getAbsolutePath())){
                    continue;
                }
                task.documentCache = new HashMap<>();
                collectLegacyEntries(task,df,dirFilter.getExcludeDirs(),dirFilter.getExcludeFiles());
            }
        }
    }

    private static void collectEntries(final ArchiveTask task, DocumentFile documentFile,
                                       HashSet<String> dirs, HashSet<String> files){
        // Each visited node is turned back into an absolute file path, so exclusions written as
        // file paths can be tested against document tree entries.
        String relativePath = AndroidDataStorage.getRelativeUriPath(documentFile.getUri(),task.packageName,false);
        File file = new File(Environment.getExternalStorageDirectory(),relativePath);
        String absolutePath = file.getAbsolutePath();
        // Exclusion is a plain prefix test, so any path starting with an excluded entry is dropped
        // together with its whole subtree.
        for(String dir:dirs){
            if(absolutePath.startsWith(dir)){
                return;
            }
        }
        // Excluded files must match the absolute path exactly. Nothing is normalised, so a
        // trailing slash or different casing will not match.
        if(files.contains(absolutePath)){
            return;
        }
        // Directories are only descended into. Only leaves reach the cache and the pending list,
        // so empty directories add nothing.
        if(documentFile.isDirectory()){
            DocumentFile[] listFiles = documentFile.listFiles();
            for(DocumentFile df:listFiles){
                collectEntries(task,df,dirs,files);
            }
        }else{
            // The cache key and the pending entry are the same absolute path, so later steps can
            // look up the document for each pending file.
            task.documentCache.put(absolutePath, documentFile);
            task.pendingFiles.add(absolutePath);
        }
    }

    private void collectFiles(File file, List<String> matchedFiles,
                             HashSet<String> exceptDirs,HashSet<String> files) {
        // A missing include root is skipped silently rather than failing the whole collection.
        if(!file.exists()){
            return;
        }
        String absolutePath = file.getAbsolutePath();
        for(String dir:exceptDirs){
            if(absolutePath.startsWith(dir)){
                return;
            }
        }
        if(files.contains(absolutePath)){
            return;
        }
        if(file.isDirectory()){
            File[] listFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read. That directory is skipped
            // without an error.
            if(listFiles==null){
                return;
            }
            if(listFiles.length==0){
                return;
            }
            for(File f:listFiles){
                collectFiles(f,matchedFiles,exceptDirs,files);
            }
        }else{
            // Only regular files are appended. A file reached through two include entries is added
            // twice, because the list is never deduplicated.
            matchedFiles.add(absolutePath);
        }
    }

    private void collectLegacyEntries(final ArchiveTask task,DocumentFile documentFile, HashSet<String> dirs, HashSet<String> files){
        // Same prefix-stripping conversion as in collectLegacyFiles, repeated at every level of
        // the recursion.
        String dfPath = URLDecoder.decode(documentFile.getUri().toString().substring(ExternalStorage.DATA_DOCUMENT_URI_STRING.length()));
        File file = new File(Environment.getExternalStorageDirectory(),dfPath);
        String absolutePath = file.getAbsolutePath();
        for(String dir:dirs){
            if(absolutePath.startsWith(dir)){
                return;
            }
        }
        if(files.contains(absolutePath)){
            return;
        }
        if(documentFile.isDirectory()){
            DocumentFile[] listFiles = documentFile.listFiles();
            for(DocumentFile df:listFiles){
                collectLegacyEntries(task,df,dirs,files);
            }
        }else{
            // The cache must already exist here. collectLegacyFiles creates it just before
            // starting this walk.
            task.documentCache.put(absolutePath,documentFile);
            task.pendingFiles.add(absolutePath);
        }
    }

    /**
     * Lazy double-checked creation. The lock is taken only while no instance exists yet.
     */
    public static final ArchiveFileScanner getInstance() {
        if (sharedInstance == null) {
            synchronized (ArchiveFileScanner.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ArchiveFileScanner();
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public void showLocalUploadDialog(final ArchiveTask task) {
        DirFilter df = task.dirFilter;
        // From S_V2 on, the scoped tree URI walk is used; older versions use the legacy data
        // document walk. Both fill the same task fields.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S_V2) {
            collectScopedFiles(task, df);
        }else{
            collectLegacyFiles(task, df);
        }
    }

    @Override
    public String replacePathPrefix(String partPath, String url, String archivePath, String fileSeparator) {
        // String.replace removes every occurrence of partPath, not only the leading one. For
        // example, partPath "/a" and url "/a/b/a/c" give "/b/c". A url without the prefix is
        // returned unchanged.
        if(url.startsWith(partPath)) {
            url = url.replace(partPath, "");
            return url;
        }else{
            return url;
        }
    }

    @Override
    public void onBytesLoaded(ArchiveTask task, byte[] bytes) {
        // The array is XORed in place, so the caller's buffer itself holds the result.
        KeyProvider.getInstance().applyXor(bytes);
    }

    @Override
    public CoverChoiceDialog createChoiceDialog(ArchiveTask task) {
        // Supplies the list adapter as this helper's cover choice dialog, built on the task's
        // context.
        return new ArchiveListAdapter(task.context);
    }

    @Override
    public ArchiveRenameDialog createActionDialog(ArchiveTask task) {
        return new ArchiveUploadView(task.context);
    }

    @Override
    public void showRemoteUploadDialog(final ArchiveTask task) {
        DirFilter df = task.dirFilter;
        boolean vsType = task.isVsType();
        // Every include and exclude list gets the same substitution of storage root and sdcard
        // dir, so the paths are comparable in the prefix and equality tests.
        List<String> includeFiles = df.getIncludeFilesReplaced(vsType,task.storageRoot, task.sdcardDir);
        List<String> includeDirs = df.getIncludeDirsReplaced(vsType,task.storageRoot, task.sdcardDir);
        HashSet<String> excludeFiles = df.getExcludeFilesReplaced(vsType,task.storageRoot, task.sdcardDir);
        HashSet<String> excludeDirs = df.getExcludeDirsReplaced(vsType,task.storageRoot, task.sdcardDir);
        // Directories are walked before single files. Both walks append to the same pendingFiles
        // list.
        for(String includeDir:includeDirs){
            File root = new File(includeDir);
            collectFiles(root, task.pendingFiles, excludeDirs, excludeFiles);
        }
        for(String includeFile:includeFiles){
            File root = new File(includeFile);
            collectFiles(root, task.pendingFiles, excludeDirs, excludeFiles);
        }
    }
}
