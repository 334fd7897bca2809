/*
 * The four kinds of operation that a task stores in archiveType.
 */
package app.archive.config;

public enum ArchiveType {
  TYPE_DOWN,
  TYPE_USE,
  TYPE_USE_FROM_FLOATING,
  TYPE_UPLOAD
}
