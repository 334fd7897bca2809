package app.storage2;

import java.util.HashMap;

/**
 * Cache entry mapping an absolute file path to its document.
 */
public class DocumentNode {

    public String name;

    /**
     * loaded means the node came from a listing of existing content, and written means a stream
     * has been opened on it.
     */
    public boolean loaded, written, directory;

    public HashMap<String, DocumentNode> children = new HashMap<>();

    public String path;

    public DocumentFile document;

    public DocumentNode(boolean l, boolean d, DocumentFile doc, String n, String p) {
        this.loaded = l;
        this.directory = d;
        this.document = doc;
        this.name = n;
        this.path = p;
    }

    @Override
    public String toString() {
        // Concatenating with an empty string makes a null path print as "null".
        return "" + path;
    }
}
