/*
 * Mutable holder of two timestamps and lists of added and removed files; both lists start empty.
 */
package app.update.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateSummary {


    public long installedTime;

    public long remoteTime;

    public List<AppFileInfo> addedFiles = new ArrayList<>();

    public List<AppFileInfo> removedFiles = new ArrayList<>();

}
