/*
 * Cache entry for one storage document, keyed by its absolute path. loaded is true when a tree
 * walk made the entry, false when it was just created; written is set once a stream has been
 * opened.
 */
package app.storage2;

import java.util.HashMap;

public class DocumentNode {

    public String name;

    public boolean loaded, written, directory;

    public HashMap<String, DocumentNode> children = new HashMap<>();

    public String path;

    public DocumentFile document;

    public DocumentNode(boolean loaded, boolean directory, DocumentFile document, String name, String path) {
        this.loaded = loaded;
        this.directory = directory;
        this.document = document;
        this.name = name;
        this.path = path;
    }

    @Override
    public String toString() {
        return "" + path;
    }
}
