/*
 * Archive action kinds; ArchiveHelper.onConfigFail picks its failure toast by TYPE_DOWN, TYPE_USE
 * or any other value.
 */
package app.archive2;

public enum ArchiveType {
    TYPE_DOWN,
    TYPE_USE,
    TYPE_USE_FROM_FLOATING,
    TYPE_UPLOAD,
    TYPE_SHARE,
    TYPE_DELETE,
    TYPE_EDIT,
}
