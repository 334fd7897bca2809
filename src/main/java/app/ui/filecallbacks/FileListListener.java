/*
 * Callback that receives a selected list of files given as strings.
 */
package app.ui.filecallbacks;

import java.util.List;

public interface FileListListener {
    void onFilesSelected(List<String> files);
}
