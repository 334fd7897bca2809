/*
 * Pairs a source with a target location, each given as File, Uri and path, plus a validity flag.
 */
package app.download.task;

import android.net.Uri;

import java.io.File;

public class FileSet {
    public File sourceFile;
    public Uri sourceUri;
    public File targetFile;
    public Uri targetUri;
    public String sourcePath;
    public String targetPath;
    public boolean isValid;
}
