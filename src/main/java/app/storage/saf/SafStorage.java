/*
 * Converts between paths under external storage's Android/data and Android/obb and Storage Access
 * Framework content URIs of the external storage documents provider, mostly by stripping fixed URI
 * prefixes and URL-decoding what remains. A lazily created singleton caches the DocumentFile for
 * each root tree. The resolve and index methods walk a package's directory into a caller-owned map
 * keyed by absolute path. findOrCreateEntry and openFileOutputStreamMode then use that map to
 * create missing entries and open write streams through the application's ContentResolver.
 * requestTreeAccessAt opens the system tree picker, and the hasPersistedReadUri methods check
 * which grants have been persisted.
 */
package app.storage.saf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.storage2.DocumentNode;
import app.storage2.DocumentFile;
import app.storage2.TreeUriDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/*
通过 SAF 访问 Android/data 与 Android/obb 目录
*/
public class SafStorage {
    public static final String DATA_DIR_NAME = "Android/data";

    /**
     * Authority of Android's external storage documents provider; buildDocumentUri uses this
     * constant, while the static block and the tree builders repeat the literal.
     */
    public static final String EXTERNAL_AUTHORITY = "com.android.externalstorage.documents";

    /**
     * Uri.Builder.appendPath encodes each segment, so ':' is stored as %3A and '/' as %2F; every
     * prefix comparison in this class works on these encoded strings.
     */
    public static final Uri primaryTreeUri;

    public static final String primaryTreeUriString;

    public static final Uri dataTreeUri;

    public static final String dataTreeUriString;

    public static final Uri obbTreeUri;

    public static final String obbTreeUriString;

    public static final Uri dataDocumentRootUri;

    public static final String dataDocumentRootUriString;

    /**
     * Character count of dataDocumentRootUriString, used as a substring offset: a child URI ending
     * in document/primary%3AAndroid%2Fdata%2Fcom.x keeps only Android%2Fdata%2Fcom.x.
     */
    public static final int dataDocumentRootLength;

    public static final Uri obbDocumentRootUri;

    public static final String obbDocumentRootUriString;

    public static final int obbDocumentRootLength;

    public static final String dataDirFullPath;

    /**
     * Absolute external storage directory with a trailing slash; buildDocumentUri strips it from
     * paths, and dataUriToPath and rootUriToPath put it back.
     */
    public static String externalRootPath;

    private static final String TAG = "a";

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SafStorage instance = null;

    /**
     * Keyed by tree URI string and filled lazily by getDataDocumentFile and getObbDocumentFile.
     */
    public HashMap<String, DocumentFile> documentCache;

    static {
        // Order matters: each String and Length field is derived from the Uri built just before
        // it, and dataDirFullPath reads externalRootPath.
        SafStorage.externalRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        primaryTreeUri = new Uri.Builder().scheme("content").authority("com.android.externalstorage.documents").appendPath("tree").appendPath("primary:").build();
        primaryTreeUriString = SafStorage.primaryTreeUri.toString();
        // The segment "primary:Android/data" is encoded whole, giving
        // .../tree/primary%3AAndroid%2Fdata.
        dataTreeUri = new Uri.Builder().scheme("content").authority("com.android.externalstorage.documents").appendPath("tree").appendPath("primary:" + "Android/data").build();
        dataTreeUriString = SafStorage.dataTreeUri.toString();
        obbTreeUri = new Uri.Builder().scheme("content").authority("com.android.externalstorage.documents").appendPath("tree").appendPath("primary:" + "Android/obb").build();
        obbTreeUriString = SafStorage.obbTreeUri.toString();
        // Document URI of the storage root inside the Android/data tree; every document listed
        // from that tree starts with this string, which is why it can be stripped as a prefix.
        dataDocumentRootUri = new Uri.Builder().scheme("content").authority("com.android.externalstorage.documents").appendPath("tree").appendPath("primary:" + "Android/data").appendPath("document").appendPath("primary:").build();
        dataDocumentRootUriString = SafStorage.dataDocumentRootUri.toString();
        dataDocumentRootLength = SafStorage.dataDocumentRootUriString.length();
        obbDocumentRootUri = new Uri.Builder().scheme("content").authority("com.android.externalstorage.documents").appendPath("tree").appendPath("primary:" + "Android/obb").appendPath("document").appendPath("primary:").build();
        obbDocumentRootUriString = SafStorage.obbDocumentRootUri.toString();
        obbDocumentRootLength = SafStorage.obbDocumentRootUriString.length();
        // Joins the root and Android/data with no trailing slash.
        dataDirFullPath = String.format("%s%s", SafStorage.externalRootPath, "Android/data");
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private SafStorage() {
        this.documentCache = new HashMap();
    }

    /**
     * The document's URI must start with the chosen root prefix; a shorter URI makes substring
     * throw. The decoded remainder, e.g. Android/data/com.x, is resolved against the external
     * storage directory and checked with java.io.File.
     */
    public static boolean existsInStorage(DocumentFile document, boolean isObb) {
        String decoded = URLDecoder.decode(document.getUri().toString().substring(
                isObb ? obbDocumentRootLength : dataDocumentRootLength
        ));
        return new File(Environment.getExternalStorageDirectory(), decoded).exists();
    }

    /**
     * Requires an exact Uri match on a persisted read grant; a write-only grant does not count,
     * and a grant on a parent tree does not match a child URI.
     */
    public static boolean hasPersistedReadUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        List<UriPermission> permissions = resolver.getPersistedUriPermissions();
        for (UriPermission perm : permissions) {
            if (perm.isReadPermission() && perm.getUri().equals(uri)) return true;
        }
        return false;
    }

    /**
     * Same check on the URI's string form; any exception from the resolver yields false.
     */
    public static boolean hasPersistedReadUriString(Context context, String uriString) {
        try {
            ContentResolver resolver = context.getContentResolver();
            List<UriPermission> permissions = resolver.getPersistedUriPermissions();
            for (UriPermission perm : permissions) {
                if (perm.isReadPermission() && perm.getUri().toString().equals(uriString)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Always truncates existing content.
     */
    public static FileOutputStream openOutputStream(DocumentFile file) throws Exception {
        return openWritableStream(file, false);
    }

    /**
     * Mode "rw" keeps existing bytes, while "rwt" cuts the file to zero length first. The returned
     * stream closes the descriptor when it is closed. It uses the application context from UIApp,
     * so no Activity is needed.
     */
    public static FileOutputStream openWritableStream(DocumentFile file, boolean keepContents) throws Exception {
        UIApp uiApp = UIApp.getInstance();
        ContentResolver resolver = uiApp.getContentResolver();
        Uri uri = file.getUri();
        String mode = (keepContents) ? "rw" : "rwt";
        ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, mode);
        return new ParcelFileDescriptor.AutoCloseOutputStream(fd);
    }

    /**
     * Equivalent to openWritableStream(file, false) but typed as OutputStream.
     */
    public static OutputStream openTruncatedStream(DocumentFile file) throws Exception {
        UIApp uiApp = UIApp.getInstance();
        ContentResolver resolver = uiApp.getContentResolver();
        Uri uri = file.getUri();
        ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "rwt");
        return new ParcelFileDescriptor.AutoCloseOutputStream(fd);
    }

    /**
     * Starts the picker at the Android/data tree.
     */
    public static void requestTreeAccess(Activity activity, int requestCode) {
        requestTreeAccessAt(activity, requestCode, dataTreeUri);
    }

    /**
     * The read, write, persistable and prefix flags are added so that the grant can cover
     * descendants and be persisted. The initial-URI extra is only supported from API 26, hence the
     * version check. The result arrives in the activity's onActivityResult under requestCode.
     */
    public static void requestTreeAccessAt(Activity activity, int requestCode, Uri initialUri) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri documentUri(String path) {
        return buildDocumentUri("document", path);
    }

    public static Uri buildDocumentUri(String type, String path) {
        String relativePath = path.replace(externalRootPath, "");
        if (relativePath.startsWith("/")) {
            relativePath = relativePath.substring(1);
        }
        String formattedPath = String.format("primary:%s", URLDecoder.decode(relativePath));
        return new Uri.Builder().scheme("content").authority(EXTERNAL_AUTHORITY).appendPath(type).appendPath(formattedPath).build();
    }

    public static Uri treeUri(String path) {
        return buildDocumentUri("tree", path);
    }

    /**
     * Swaps the data document root prefix for externalRootPath, then decodes:
     * .../document/primary%3AAndroid%2Fdata%2Fcom.x becomes externalRootPath +
     * "Android/data/com.x". URIs without the prefix are only decoded.
     */
    public static String dataUriToPath(Uri uri) {
        String uriString = uri.toString().replace(dataDocumentRootUriString, externalRootPath);
        return URLDecoder.decode(uriString);
    }

    /**
     * Swaps the primary tree prefix for externalRootPath, so .../tree/primary%3ADownload becomes
     * externalRootPath + "Download".
     */
    public static String rootUriToPath(Uri uri) {
        String uriString = uri.toString().replace(primaryTreeUriString, externalRootPath);
        return URLDecoder.decode(uriString);
    }

    public static DocumentFile resolveFile(HashMap<String, DocumentNode> nodes, boolean isObb, String packageName) {
        return resolveFileCached(nodes, isObb, packageName, null);
    }

    /**
     * Starts from the cached data or obb root and looks for the package directory. If it is
     * missing or not writable, a directory is created, only that single node is recorded, and the
     * new directory is returned. Otherwise the whole existing subtree is indexed, leaving out any
     * entry whose decoded relative path equals skipPath.
     */
    public static DocumentFile resolveFileCached(HashMap<String, DocumentNode> nodes, boolean isObb, String packageName, String skipPath) {
        DocumentFile file;
        if (isObb) {
            file = getInstance().getObbDocumentFile();
        } else {
            file = getInstance().getDataDocumentFile();
        }
        UIApp uiApp = UIApp.getInstance();
        uiApp.getObbDir();
        DocumentFile existing = file.findFile(packageName);
        if (existing == null || !existing.canWrite()) {
            DocumentFile dir = file.createDirectory(packageName);
            String path = getFilePath(dir, isObb);
            DocumentNode node = new DocumentNode(false, true, dir, packageName, path);
            nodes.put(node.path, node);
            return dir;
        } else {
            indexTree(nodes, existing, skipPath);
            return existing;
        }
    }

    /**
     * Builds the document URI of the package directory inside its own tree. If that is writable,
     * its subtree is indexed through indexTreeDocuments. If not, resolveFile fills nodes through
     * the root tree instead. The tree document is returned in both branches.
     */
    public static DocumentFile resolveFileFromTree(HashMap<String, DocumentNode> nodes, boolean isObb, String packageName) {
        Uri treeUri = buildDocumentTreeUri(packageName, isObb);
        UIApp uiApp = UIApp.getInstance();
        uiApp.getObbDir();
        UIApp uiApp2 = UIApp.getInstance();
        DocumentFile treeDoc = new TreeUriDocument(null, uiApp2, treeUri);
        if (treeDoc.canWrite()) {
            indexTreeDocuments(nodes, treeDoc, isObb, packageName);
            return treeDoc;
        } else {
            resolveFile(nodes, isObb, packageName);
            return treeDoc;
        }
    }

    public static DocumentNode findOrCreateEntry(HashMap<String, DocumentNode> nodes, File file, boolean isDirectory) {
        String filePath = file.getAbsolutePath();
        DocumentNode node = nodes.get(filePath);
        String name = file.getName();
        if (node == null) {
            DocumentNode parentNode = findOrCreateEntry(nodes, file.getParentFile(), true);
            DocumentFile parentDoc = parentNode.document;
            DocumentFile newFile;
            if (isDirectory) {
                newFile = parentDoc.createDirectory(name);
            } else {
                newFile = parentDoc.createFile("*/*", name);
            }
            node = new DocumentNode(false, isDirectory, newFile, name, filePath);
            nodes.put(filePath, node);
        }
        return node;
    }

    /**
     * A URI that does not start with the data root is assumed to start with the obb root; the two
     * prefixes have different lengths. The directory flag comes from java.io.File on the real
     * path, so children are listed only when the filesystem reports a directory. A match on
     * skipPath stops the recursion there, so neither that entry nor its descendants are recorded.
     */
    public static void indexTree(HashMap<String, DocumentNode> nodes, DocumentFile document, String skipPath) {
        String uriStr = document.getUri().toString();
        if (uriStr.startsWith(dataDocumentRootUriString)) {
            uriStr = uriStr.substring(dataDocumentRootUriString.length());
        } else {
            uriStr = uriStr.substring(obbDocumentRootUriString.length());
        }
        String decodedUri = URLDecoder.decode(uriStr);

        File externalDir = Environment.getExternalStorageDirectory();
        File file = new File(externalDir, decodedUri);
        String name = file.getName();
        if (decodedUri.equals(skipPath)) return;
        DocumentNode node = new DocumentNode(true, file.isDirectory(), document, name, file.getAbsolutePath());
        nodes.put(node.path, node);
        if (!node.directory) return;
        DocumentFile[] children = document.listFiles();
        for (DocumentFile child : children) {
            indexTree(nodes, child, skipPath);
        }
    }

    /**
     * The prefix stripped here is .../tree/primary%3AAndroid%2Fdata%2F<pkg>/document/primary%3A,
     * which suits URIs listed from the package's own tree. Every node, children included, is
     * recorded with packageName as its name.
     */
    public static void indexTreeDocuments(HashMap<String, DocumentNode> nodes, DocumentFile document, boolean isObb, String packageName) {
        Uri treeUri = buildPackageTreeUri(packageName, isObb);
        String treeUriStr = treeUri.toString();
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(treeUriStr.length());
        uriStr = URLDecoder.decode(uriStr);
        File externalDir = Environment.getExternalStorageDirectory();
        File file = new File(externalDir, uriStr);
        DocumentNode node = new DocumentNode(true, file.isDirectory(), document, packageName, file.getAbsolutePath());
        nodes.put(node.path, node);
        if (!node.directory) return;
        DocumentFile[] children = document.listFiles();
        for (DocumentFile child : children) {
            indexTreeDocuments(nodes, child, isObb, packageName);
        }
    }

    /**
     * Assumes a document under the data root and returns the decoded path relative to external
     * storage, e.g. Android/data/com.x/files.
     */
    public static String getRelativeDataPath(DocumentFile document) {
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(dataDocumentRootUriString.length());
        uriStr = URLDecoder.decode(uriStr);
        return uriStr;
    }

    /**
     * Same stripping as getRelativeDataPath, resolved to an absolute filesystem path.
     */
    public static String getDataFilePath(DocumentFile document) {
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(dataDocumentRootUriString.length());
        uriStr = URLDecoder.decode(uriStr);
        File externalDir = Environment.getExternalStorageDirectory();
        File file = new File(externalDir, uriStr);
        return file.getAbsolutePath();
    }

    public static boolean existsInDataDir(DocumentFile document) {
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(dataDocumentRootUriString.length());
        uriStr = URLDecoder.decode(uriStr);
        File externalDir = Environment.getExternalStorageDirectory();
        File file = new File(externalDir, uriStr);
        return file.exists();
    }

    /**
     * Picks the obb or data prefix length; the URI must carry that prefix.
     */
    public static String getRelativePath(DocumentFile document, boolean isObb) {
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(isObb ? obbDocumentRootLength : dataDocumentRootLength);
        uriStr = URLDecoder.decode(uriStr);
        return uriStr;
    }

    public static String getFilePath(DocumentFile document, boolean isObb) {
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(isObb ? obbDocumentRootLength : dataDocumentRootLength);
        uriStr = URLDecoder.decode(uriStr);
        File externalDir = Environment.getExternalStorageDirectory();
        File file = new File(externalDir, uriStr);
        return file.getAbsolutePath();
    }

    /**
     * Uses the package tree prefix, so it suits documents listed from buildDocumentTreeUri's tree.
     */
    public static String getChildFilePath(DocumentFile document, String packageName, boolean isObb) {
        Uri treeUri = buildPackageTreeUri(packageName, isObb);
        String treeUriStr = treeUri.toString();
        String uriStr = document.getUri().toString();
        uriStr = uriStr.substring(treeUriStr.length());
        uriStr = URLDecoder.decode(uriStr);
        File externalDir = Environment.getExternalStorageDirectory();
        File file = new File(externalDir, uriStr);
        return file.getAbsolutePath();
    }

    /**
     * URLDecoder leaves a plain package path unchanged; the empty document part makes this a
     * prefix of any document URI listed from the package tree.
     */
    public static Uri buildPackageTreeUri(String pkg, boolean isObb) {
        String relativePath = isObb ? "Android/obb/" : "Android/data/";
        String fullPath = relativePath + pkg;
        String encodedPath = URLDecoder.decode(fullPath);
        String formattedTreePath = String.format("primary:%s", encodedPath);
        String formattedDocPath = String.format("primary:%s", "");
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority("com.android.externalstorage.documents")
                .appendPath("tree")
                .appendPath(formattedTreePath)
                .appendPath("document")
                .appendPath(formattedDocPath)
                .build();
        return uri;
    }

    /**
     * Repeats the same segment as the document ID, so the URI names the package directory itself
     * within its own tree.
     */
    public static Uri buildDocumentTreeUri(String pkg, boolean isObb) {
        String relativePath = isObb ? "Android/obb/" : "Android/data/";
        String fullPath = relativePath + pkg;
        String encodedPath = URLDecoder.decode(fullPath);
        String uriPath = String.format("primary:%s", encodedPath);
        String auth = "com.android.externalstorage.documents";
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority(auth)
                .appendPath("tree")
                .appendPath(uriPath)
                .appendPath("document")
                .appendPath(uriPath)
                .build();
        return uri;
    }

    public static FileOutputStream openFileOutputStream(HashMap<String, DocumentNode> nodes, String path, boolean useDocument, boolean isDirectory) throws Exception {
        return openFileOutputStreamMode(nodes, path, useDocument, isDirectory, false);
    }

    /**
     * In the document branch, a missing node is created through findOrCreateEntry and marked as
     * written in the shared map. In the plain branch, keepContents has no effect, because
     * FileOutputStream(File) always truncates; the return value of mkdirs is ignored.
     */
    public static FileOutputStream openFileOutputStreamMode(HashMap<String, DocumentNode> nodes, String path, boolean useDocument, boolean isDirectory, boolean keepContents) throws Exception {
        File file = new File(path);

        if (useDocument) {
            DocumentNode node = nodes.get(file.getAbsolutePath());
            if (node == null) {
                node = findOrCreateEntry(nodes, file, isDirectory);
            }
            node.written = true;
            return openWritableStream(node.document, keepContents);
        } else {
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
    }

    /**
     * The second null check inside the lock stops two threads from each creating an instance.
     */
    public static final SafStorage getInstance() {
        if (instance == null) {
            synchronized (SafStorage.class) {
                if (instance == null) {
                    instance = new SafStorage();
                }
            }
        }
        return instance;
    }

    /**
     * Decoding turns %2F into '/', so .../document/primary%3AAndroid%2Fdata%2Fcom.x yields com.x.
     * A string with no '/' is returned whole, since lastIndexOf gives -1 and the substring starts
     * at 0.
     */
    public static String getDisplayName(Uri uri) {
        String decodedUri = URLDecoder.decode(uri.toString());
        String name = decodedUri.substring(decodedUri.lastIndexOf("/") + 1);

        return name;
    }

    /**
     * Replaces any document already stored under the key.
     */
    public void cacheDocument(String key, DocumentFile document) {
        documentCache.put(key, document);
    }

    /**
     * Builds the Android/data tree document on the first call and serves it from the singleton's
     * cache after that.
     */
    public DocumentFile getDataDocumentFile() {
        String uriString = dataTreeUriString;
        DocumentFile documentFile = getInstance().getCachedDocument(uriString);

        if (documentFile == null) {
            UIApp app = UIApp.getInstance();
            DocumentFile dir = DocumentFile.fromTreeUri(app, dataTreeUri);
            cacheDocument(uriString, dir);

            return dir;
        }
        return documentFile;
    }

    /**
     * Same as getDataDocumentFile, but for the Android/obb tree.
     */
    public DocumentFile getObbDocumentFile() {
        String uriString = obbTreeUriString;
        DocumentFile documentFile = getInstance().getCachedDocument(uriString);

        if (documentFile == null) {
            UIApp app = UIApp.getInstance();
            DocumentFile dir = DocumentFile.fromTreeUri(app, obbTreeUri);
            cacheDocument(uriString, dir);

            return dir;
        }
        return documentFile;
    }

    /**
     * Returns null when nothing is cached under the key.
     */
    public DocumentFile getCachedDocument(String key) {
        return documentCache.get(key);
    }
}
