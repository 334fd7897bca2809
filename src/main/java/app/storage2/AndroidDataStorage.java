/*
 * Builds content uris of the external storage documents provider for ordinary paths and for the
 * per-package folders under Android/data and Android/obb, and walks a package tree into a
 * path-keyed cache. A path becomes a document id by removing ROOT_PATH and prefixing "primary:". A
 * uri becomes a path by cutting a known prefix off the uri string and URL-decoding the rest.
 * loadRootTree is the entry point: it opens the package's tree uri and fills the caller's map with
 * one DocumentNode per document, keyed by absolute path.
 */
package app.storage2;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;

public class AndroidDataStorage extends ExternalStorage {

    /**
     * 根据指定路径构建系统文档uri
     */
    public static Uri documentUriFromFile(File file) {
        String path = file.getAbsolutePath();
        return buildDocumentUri("document", path);
    }

    /**
     * 根据指定路径构建系统文档uri
     */
    public static Uri documentUriFromPath(String path) {
        return buildDocumentUri("document", path);
    }

    /**
     * ROOT_PATH is removed wherever it occurs, then a leading slash. Example: ROOT_PATH +
     * "Download/a.txt" gives id "primary:Download/a.txt". appendPath encodes it, so the uri ends
     * in /document/primary%3ADownload%2Fa.txt. With type "tree" the same id follows /tree/
     * instead.
     */
    public static Uri buildDocumentUri(String type, String path) {
        String relativePath = path.replace(ExternalStorage.ROOT_PATH, "");
        String docPath = relativePath.startsWith("/") ? relativePath.substring(1) : relativePath;
        String documentId = ExternalStorage.toDocumentId(docPath);
        return new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath(type)
                .appendPath(documentId)
                .build();
    }

    /**
     * 根据指定路径构建系统树型uri
     */
    public static Uri treeUriFromFile(File file) {
        String path = file.getAbsolutePath();
        return buildDocumentUri("tree", path);
    }

    /**
     * 根据指定路径构建系统树型uri
     */
    public static Uri treeUriFromPath(String path) {
        return buildDocumentUri("tree", path);
    }


    /**
     * The map is filled in place and the wrapping document is returned. A writable tree is walked
     * with cacheTree, which cuts the buildTreeRootUri prefix; otherwise the walk falls to
     * ExternalStorage.cacheTreeNodes. A mountPath equal to a node's relative path excludes that
     * node and its subtree.
     */
    public static DocumentFile loadRootTree(HashMap<String, DocumentNode> cacheMap,
                                            boolean isObb, String packageCode, String mountPath) {
        Uri uri = buildTreeUri(packageCode, isObb);
        DocumentFile file = new TreeUriDocument(null, LibApplication.instance, uri);
        if (file.canWrite()) {
            cacheTree(cacheMap, file, isObb, packageCode, mountPath);
        } else {
            ExternalStorage.cacheTreeNodes(cacheMap, file, mountPath);
        }
        return file;
    }

    private static void cacheTree(HashMap<String, DocumentNode> cacheMap, DocumentFile doc, boolean isObb,
                                  String packageCode, String mountPath) {
        String prefix = buildTreeRootUri(packageCode, isObb).toString();
        // Example: a child uri ending in document/primary%3AAndroid%2Fdata%2Fpkg%2Fa loses the
        // prefix ending in primary%3A, leaving Android%2Fdata%2Fpkg%2Fa, which decodes to
        // Android/data/pkg/a.
        String path = URLDecoder.decode(doc.getUri().toString().substring(prefix.length()));
        // mountPath is compared with the relative path, before it is made absolute.
        if (mountPath != null && mountPath.equals(path)) {
            return;
        }
        // Each node cached here is named with the package code, not with its own file name.
        String name1 = packageCode;
        path = new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath();
        // The directory flag comes from the document's mime type, since the real file system path
        // may not be visible.
        boolean isDir = DocumentsContract.Document.MIME_TYPE_DIR.equals(
                LibApplication.instance.getContentResolver().getType(doc.getUri()));
        DocumentNode node = new DocumentNode(true, isDir, doc, name1, path);
        cacheMap.put(node.path, node);
        if (node.directory) {
            // Children are walked depth-first, so the whole subtree is cached before this call
            // returns.
            DocumentFile[] children = doc.listFiles();
            for (DocumentFile f : children) {
                cacheTree(cacheMap, f, isObb, packageCode, mountPath);
            }
        }
    }

    /**
     * 构建obb或data相对路径
     */
    public static String buildRelativePath(String packageCode, boolean isObb) {
        return (isObb ? ANDROID_OBB_PATH : ANDROID_DATA_PATH) + "/" + packageCode;
    }

    /**
     * 构建obb或data树形根目录uri
     */
    public static Uri buildTreeRootUri(String packageCode, boolean isObb) {
        // The uri ends in document/primary%3A, so its string is the prefix cut from document uris
        // to leave their relative path.
        String dataPath = ExternalStorage.toDocumentId(buildRelativePath(packageCode, isObb));
        return new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath("tree")
                .appendPath(dataPath)
                .appendPath("document")
                .appendPath(PRIMARY_PREFIX)
                .build();
    }

    /**
     * 构建obb或data树型uri
     */
    public static Uri buildTreeUri(String packageCode, boolean isObb) {
        // The document segment repeats the tree id, so the uri names the package folder itself:
        // tree/primary%3AAndroid%2Fdata%2Fpkg/document/primary%3AAndroid%2Fdata%2Fpkg.
        String dataPath = ExternalStorage.toDocumentId(buildRelativePath(packageCode, isObb));
        return new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath("tree")
                .appendPath(dataPath)
                .appendPath("document")
                .appendPath(dataPath)
                .build();
    }

    /**
     * 构建obb或data文档uri
     */
    public static Uri buildTreeDocumentUri(String packageCode, boolean isObb) {
        // For equal arguments this produces the same uri as buildTreeUri.
        String dataPath = ExternalStorage.toDocumentId(buildRelativePath(packageCode, isObb));
        return new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath("tree")
                .appendPath(dataPath)
                .appendPath("document")
                .appendPath(dataPath)
                .build();
    }

    /**
     * 根据uri获取obb或data下路径
     */
    public static String getRelativeUriPath(Uri uri, String packageCode, boolean isObb) {
        String dataPath = ExternalStorage.toDocumentId(buildRelativePath(packageCode, isObb));
        Uri rootUri = new Uri.Builder()
                .scheme("content")
                .authority(EXTERNAL_STORAGE_AUTHORITY)
                .appendPath("tree")
                .appendPath(dataPath)
                .appendPath("document")
                .appendPath(PRIMARY_PREFIX)
                .build();
        // Cuts the prefix that buildTreeRootUri builds and decodes the rest, so the result starts
        // with Android/data/ or Android/obb/, not with ROOT_PATH. The uri must begin with that
        // prefix; a shorter string makes substring throw.
        return URLDecoder.decode(uri.toString().substring(rootUri.toString().length()));
    }

    /**
     * 判断是否已持久化该uri的读权限
     */
    public static boolean hasPersistedPermission(Context context, Uri uri) {
        // Matches only a persisted read grant whose uri string equals this uri exactly.
        return ExternalStorage.hasPersistedUriPermission(context, uri.toString());
    }

}
