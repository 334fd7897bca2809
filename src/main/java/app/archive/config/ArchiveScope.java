/*
 * The four scopes that a task or settings object can hold.
 */
package app.archive.config;

public enum ArchiveScope {
  TYPE_VS_APP,
  TYPE_VS_FLOAT,
  TYPE_FLOATING,
  TYPE_APP
}
