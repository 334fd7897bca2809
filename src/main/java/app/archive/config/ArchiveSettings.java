/*
 * Holds source and target paths, page counts, two flags and a scope; isVsType is true only for the
 * two VS scopes and false when mode is null.
 */
package app.archive.config;

public class ArchiveSettings {

  public static final int LEVEL_LOW = 20;
  public static final int LEVEL_MEDIUM = 70;
  public static final int LEVEL_HIGH = 100;

  public String sourcePath;
  public String targetPath;

  public int pageCount;
  public int pageSize;

  // Flags
  public boolean autoStart;
  public boolean silent;

  // Scope
  public ArchiveScope mode;

  public boolean isVsType() {
    return ArchiveScope.TYPE_VS_APP.equals(this.mode) || ArchiveScope.TYPE_VS_FLOAT.equals(this.mode);
  }
}
