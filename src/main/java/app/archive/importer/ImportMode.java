/*
 * Holds a JSON-mapped import setting, a space-support flag and an import type, and decides from
 * the type whether an import may go ahead.
 */
package app.archive.importer;

import com.alibaba.fastjson.annotation.JSONField;

public class ImportMode {

    public static final ImportMode DEFAULT = new ImportMode();

    public static final int SUPPORT_SPACE_DEFAULT = 1;

    public static final int TYPE_SINGLE = 1;

    public static final int TYPE_BATCH = 2;

    public static final int TYPE_ARCHIVE = 3;

    @JSONField(name = "supportSpace")
    public int supportSpace;

    @JSONField(name = "importType")
    public int importType;

    /**
     * Since && binds tighter than ||, this reads as (single and plugin present) or batch.
     * TYPE_ARCHIVE and unknown types give false whatever hasSpacePlugin is.
     */
    public boolean canImport(boolean hasSpacePlugin) {
        return ImportMode.TYPE_SINGLE == importType && hasSpacePlugin
                || ImportMode.TYPE_BATCH == importType;
    }
}
