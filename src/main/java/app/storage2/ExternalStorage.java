/*
 * Reaches app folders under Android/data and Android/obb through the external storage documents
 * provider, and maps between file system paths and provider uris. Fixed uri prefixes are built
 * once. A path is recovered by cutting one of them from a uri string, URL-decoding the rest and
 * resolving it against the external storage directory. Callers pass a HashMap of DocumentNode
 * keyed by absolute path: the tree walks fill it, and openFileStream reads it, creating missing
 * documents through the nearest cached ancestor. The singleton instance also keeps the root
 * documents of the data and obb trees, keyed by tree uri.
 */
package app.storage2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.dalbera.lib.app.LibApplication;

import app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ExternalStorage {

    private static final String TAG = "d";

    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    public static final String TREE_PATH = "tree";

    public static final String DOCUMENT_PATH = "document";

    public static final String PRIMARY_PREFIX = "primary:";

    public static final String ANDROID_DATA_PATH = "Android/data";

    public static final String ANDROID_OBB_PATH = "Android/obb";

    /**
     * Not final, and ends with a slash, so replacing it in an absolute path leaves a relative
     * path.
     */
    public static String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * The string is .../tree/primary%3A because appendPath escapes the colon; rootTreeUriToPath
     * swaps this prefix for ROOT_PATH.
     */
    public static final Uri ROOT_TREE_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority(EXTERNAL_STORAGE_AUTHORITY)
                    .appendPath(TREE_PATH)
                    .appendPath(PRIMARY_PREFIX)
                    .build();

    public static final String ROOT_TREE_URI_STRING = ROOT_TREE_URI.toString();

    public static final Uri DATA_TREE_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority(EXTERNAL_STORAGE_AUTHORITY)
                    .appendPath(TREE_PATH)
                    .appendPath(PRIMARY_PREFIX + ANDROID_DATA_PATH)
                    .build();

    public static final String DATA_TREE_URI_STRING = DATA_TREE_URI.toString();

    public static final Uri OBB_TREE_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority(EXTERNAL_STORAGE_AUTHORITY)
                    .appendPath(TREE_PATH)
                    .appendPath(PRIMARY_PREFIX + ANDROID_OBB_PATH)
                    .build();

    public static final String OBB_TREE_URI_STRING = OBB_TREE_URI.toString();

    /**
     * The tree is Android/data but the document id is just "primary:", so this string is a prefix
     * of every document uri inside that tree. DATA_PREFIX_LENGTH cuts it off to leave an encoded
     * relative path.
     */
    public static final Uri DATA_DOCUMENT_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority(EXTERNAL_STORAGE_AUTHORITY)
                    .appendPath(TREE_PATH)
                    .appendPath(PRIMARY_PREFIX + ANDROID_DATA_PATH)
                    .appendPath(DOCUMENT_PATH)
                    .appendPath(PRIMARY_PREFIX)
                    .build();

    public static final String DATA_DOCUMENT_URI_STRING = DATA_DOCUMENT_URI.toString();

    public static final int DATA_PREFIX_LENGTH = DATA_DOCUMENT_URI_STRING.length();

    /**
     * Same shape for Android/obb; OBB_PREFIX_LENGTH serves the same purpose.
     */
    public static final Uri OBB_DOCUMENT_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority(EXTERNAL_STORAGE_AUTHORITY)
                    .appendPath(TREE_PATH)
                    .appendPath(PRIMARY_PREFIX + ANDROID_OBB_PATH)
                    .appendPath(DOCUMENT_PATH)
                    .appendPath(PRIMARY_PREFIX)
                    .build();

    public static final String OBB_DOCUMENT_URI_STRING = OBB_DOCUMENT_URI.toString();

    public static final int OBB_PREFIX_LENGTH = OBB_DOCUMENT_URI_STRING.length();

    /**
     * Root documents keyed by tree uri string, filled lazily by getDataDocumentFile and
     * getObbDocumentFile.
     */
    public HashMap<String, DocumentFile> volumeCache = new HashMap<>();

    /**
     * Asks the user to pick a folder, requesting read, write, persistable and prefix grants. The
     * starting-folder hint is only sent on Android O and later. The result arrives in the activity
     * under requestCode.
     */
    public static void openDocumentTree(Activity activity, int requestCode, Uri initialUri) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION |
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri uriFromFile(File file) {
        String path = file.getAbsolutePath();
        return uriFromPath(path);
    }

    /**
     * Builds a tree uri, not a document uri: ROOT_PATH + "Download" gives
     * .../tree/primary%3ADownload.
     */
    public static Uri uriFromPath(String path) {
        String relativePath = path.replace(ROOT_PATH, "");
        String docPath = relativePath.startsWith("/") ? relativePath.substring(1) : relativePath;
        String encodePath = ExternalStorage.toDocumentId(docPath);
        return new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath(TREE_PATH)
                .appendPath(encodePath)
                .build();
    }

    public static String dataDocumentUriToPath(Uri uri) {
        String uriString = uri.toString();
        // Example: .../document/primary%3AAndroid%2Fdata%2Fpkg becomes ROOT_PATH +
        // "Android%2Fdata%2Fpkg", which decodes to ROOT_PATH + "Android/data/pkg". A uri not under
        // DATA_DOCUMENT_URI is only decoded.
        String realPath = uriString.replace(DATA_DOCUMENT_URI_STRING, ROOT_PATH);
        return URLDecoder.decode(realPath);
    }

    public static String rootTreeUriToPath(Uri uri) {
        String uriString = uri.toString();
        String realPath = uriString.replace(ROOT_TREE_URI_STRING, ROOT_PATH);
        return URLDecoder.decode(realPath);
    }

    public static DocumentFile getDocumentFile(HashMap<String, DocumentNode> cacheMap, boolean isObb, String packageCode) {
        return getDocumentFileForApi(cacheMap, isObb, packageCode, null);
    }

    public static DocumentFile getDocumentFileForApi(HashMap<String, DocumentNode> cacheMap,
                                                     boolean isObb, String packageCode, String mountPath) {
        // From S_V2 on, the per-package tree uri is opened directly. Earlier levels look for the
        // package folder inside the shared Android/data or Android/obb tree.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            return AndroidDataStorage.loadRootTree(cacheMap, isObb, packageCode, mountPath);
        } else {
            return getLegacyDocumentFile(cacheMap, isObb, packageCode, mountPath);
        }
    }

    public static DocumentFile getLegacyDocumentFile(HashMap<String, DocumentNode> cacheMap,
                                                     boolean isObb, String packageCode, String mountPath) {
        ExternalStorage storage = ExternalStorage.getInstance();
        // The shared root comes from the singleton's cache, so after the first successful lookup
        // it is reused.
        DocumentFile mDocumentFile = isObb ? storage.getObbDocumentFile() : storage.getDataDocumentFile();
        LibApplication.instance.getObbDir();
        // findFile lists the whole root, so its cost grows with the number of package folders.
        DocumentFile targetFile = mDocumentFile.findFile(packageCode);
        if (targetFile != null) {
            cacheTreeNodes(cacheMap, targetFile, mountPath);
        } else {
            // When the package directory is missing, a new directory is created and
            // registered as not loaded without listing its children. createDirectory may return
            // null, and then getNodePath throws.
            targetFile = mDocumentFile.createDirectory(packageCode);
            String path = getNodePath(targetFile, isObb);
            DocumentNode node = new DocumentNode(false, true, targetFile, packageCode, path);
            cacheMap.put(node.path, node);
        }
        return targetFile;
    }

    public static DocumentNode getOrCreateNode(HashMap<String, DocumentNode> cacheMap, File file, boolean isDirectory) {

        String path = file.getAbsolutePath();
        DocumentNode node = cacheMap.get(path);
        String name = file.getName();
        if (node == null) {
            DocumentNode parent = getOrCreateNode(cacheMap, file.getParentFile(), true);
            DocumentFile newFile = isDirectory ? parent.document.createDirectory(name) : parent.document.createFile("*/*", name);
            node = new DocumentNode(false, isDirectory, newFile, name, path);
            cacheMap.put(path, node);
        }
        return node;
    }

    /**
     * Caches doc with loaded true and, for a folder, every descendant, depth-first. The data
     * prefix is cut when the uri starts with it; any other uri is taken to carry the obb prefix,
     * whose length is cut instead. A node whose relative path equals mountPath is not cached, and
     * its children are not listed.
     */
    public static void cacheTreeNodes(HashMap<String, DocumentNode> cacheMap, DocumentFile doc, String mountPath) {
        String uriString = doc.getUri().toString();
        String path = null;
        if (uriString.startsWith(DATA_DOCUMENT_URI_STRING)) {
            path = URLDecoder.decode(uriString.substring(DATA_DOCUMENT_URI_STRING.length()));
        } else {
            path = URLDecoder.decode(uriString.substring(OBB_DOCUMENT_URI_STRING.length()));
        }
        File file = new File(Environment.getExternalStorageDirectory(), path);
        String name = file.getName();
        if (FileUtils.equalsSafe(path,mountPath)){
            return;
        }
        DocumentNode node = new DocumentNode(true, doc.isDirectory(), doc, name, file.getAbsolutePath());
        cacheMap.put(file.getAbsolutePath(), node);
        if (node.directory) {
            DocumentFile[] children = doc.listFiles();
            for (DocumentFile f : children) {
                cacheTreeNodes(cacheMap, f, mountPath);
            }
        }
    }

    /**
     * Example: with isObb false,
     * .../tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fpkg loses
     * DATA_PREFIX_LENGTH characters and decodes to Android/data/pkg, which is then resolved under
     * the external storage directory.
     */
    public static String getNodePath(DocumentFile file, boolean isObb) {
        String uriString = file.getUri().toString();
        String path = URLDecoder.decode(uriString.substring(isObb ? OBB_PREFIX_LENGTH : DATA_PREFIX_LENGTH));
        return new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath();
    }

    /**
     * Reads the singleton's cache but stores into this instance; the two are the same object when
     * the method is called through getInstance.
     */
    public DocumentFile getDataDocumentFile() {
        ExternalStorage storage = ExternalStorage.getInstance();
        String uriString = DATA_TREE_URI_STRING;
        DocumentFile documentFile = storage.getCachedDocumentFile(uriString);
        if (documentFile == null) {
            // fromTreeUri turns the tree uri into the document uri of its root; it returns null
            // below Lollipop.
            documentFile = DocumentFile.fromTreeUri(LibApplication.instance, DATA_TREE_URI);
            cacheDocumentFile(uriString, documentFile);
        }
        return documentFile;
    }

    public DocumentFile getObbDocumentFile() {
        ExternalStorage storage = ExternalStorage.getInstance();
        String uriString = OBB_TREE_URI_STRING;
        DocumentFile documentFile = storage.getCachedDocumentFile(uriString);
        if (documentFile == null) {
            documentFile = DocumentFile.fromTreeUri(LibApplication.instance, OBB_TREE_URI);
            cacheDocumentFile(uriString, documentFile);
        }
        return documentFile;
    }

    public DocumentFile getCachedDocumentFile(String uriString) {
        return volumeCache.get(uriString);
    }

    /**
     * For Android data paths, the stream goes through the node's document, which is found in the
     * cache or created, and the node is marked written. Other paths use a plain FileOutputStream
     * after their parent folders are created; that stream truncates the file, and isRandom has no
     * effect on it.
     */
    public static FileOutputStream openFileStream(HashMap<String, DocumentNode> cacheMap, File file, boolean isAndroidData,
                                                  boolean isNewFile, boolean isRandom) throws Exception {
        DocumentNode node = null;
        if (isAndroidData) {
            node = cacheMap.get(file.getAbsolutePath());
            if (node == null) {
                node = getOrCreateNode(cacheMap, file, isNewFile);
            }
            node.written = true;
            return openDocumentStream(node.document, isRandom);
        } else {
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
    }

    public static FileOutputStream openPathStream(HashMap<String, DocumentNode> cacheMap,
                                                  String path, boolean isAndroidData, boolean isNewFile) throws Exception {
        return openPathStreamFull(cacheMap, path, isAndroidData, isNewFile, false);
    }

    public static FileOutputStream openPathStreamFull(HashMap<String, DocumentNode> cacheMap,
                                                      String path, boolean isAndroidData,
                                                      boolean isNewFile, boolean isRandom) throws Exception {
        return openFileStream(cacheMap, new File(path), isAndroidData, isNewFile, isRandom);
    }

    private static volatile ExternalStorage instance = null;

    /**
     * Double-checked locking on a volatile field, so only one instance is created across threads.
     */
    public static final ExternalStorage getInstance() {
        if (instance == null) {
            synchronized (ExternalStorage.class) {
                if (instance == null) {
                    instance = new ExternalStorage();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes the whole uri and keeps what follows the last slash:
     * .../document/primary%3ADownload%2Fa.txt gives a.txt.
     */
    public static String getDisplayName(Uri fileUri) {
        final String url = URLDecoder.decode(fileUri.toString());
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Example: "Android/data/pkg" gives "primary:Android/data/pkg". Callers then pass the id to
     * appendPath, which encodes it.
     */
    public static String toDocumentId(String path) {
        return PRIMARY_PREFIX + URLDecoder.decode(URLEncoder.encode(path));
    }

    public static String getRelativePath(DocumentFile document, boolean isAndroidData) {
        String uriString = document.getUri().toString();
        // True selects the data prefix.
        String path = uriString.substring(isAndroidData ? DATA_PREFIX_LENGTH : OBB_PREFIX_LENGTH);
        return URLDecoder.decode(path);
    }

    public static boolean existsInStorage(DocumentFile document, boolean isAndroidData) {
        String uriString = document.getUri().toString();
        // Checks the java.io.File at the derived path, so the answer depends on whether the app
        // can see that path directly, not on the provider.
        String path = URLDecoder.decode(uriString.substring(isAndroidData ? DATA_PREFIX_LENGTH : OBB_PREFIX_LENGTH));
        File file = new File(Environment.getExternalStorageDirectory(), path);
        return file.exists();
    }

    /**
     * Only read grants count, and the uri string must match exactly, so a grant on a parent tree
     * does not match a child uri.
     */
    public static boolean hasPersistedUriPermission(Context context, String uri) {
        ContentResolver contentResolver = context.getContentResolver();
        List<UriPermission> uriPermissions = contentResolver.getPersistedUriPermissions();
        Iterator<UriPermission> it = uriPermissions.iterator();
        while (it.hasNext()) {
            UriPermission permission = it.next();
            if (permission.isReadPermission() && permission.getUri().toString().equals(uri)) {
                return true;
            }
        }
        return false;
    }

    public static FileOutputStream openOutputStream(DocumentFile file) throws Exception {
        return openDocumentStream(file, false);
    }

    public static FileOutputStream openDocumentStream(DocumentFile file, boolean isRandom) throws Exception {
        // "rwt" truncates the file, while "rw" keeps its content so random writes are possible.
        // The descriptor is not closed here; it stays open with the stream and closes with it.
        ParcelFileDescriptor descriptor = LibApplication.instance.getContentResolver().openFileDescriptor(file.getUri(), isRandom ? "rw" : "rwt");
        return new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
    }

    /**
     * Opens the picker at the Android/data tree so the user can grant access to it.
     */
    public static void openRootTree(Activity activity, int requestCode) {
        openDocumentTree(activity, requestCode, DATA_TREE_URI);
    }

    /**
     * Replaces any earlier entry for the same uri string.
     */
    public void cacheDocumentFile(String uriString, DocumentFile documentFile) {
        volumeCache.put(uriString, documentFile);
    }
}
