/*
 * Sends an archive task's output file to LibApplication.fetchTokensAndUpload: its absolute path is
 * wrapped in a one-entry input list and passed with the constant 2, along with the caller's output
 * list and callback.
 */
package app.archive.util;

import com.dalbera.lib.app.LibApplication;

import app.archive.config.ArchiveTask;
import app.list.EventSink;

import java.util.ArrayList;
import java.util.List;

public class ArchiveExportHelper {

    private static String stripMediaPrefix(String path) {
        if (path.startsWith("media/")) {
            return path.substring(6);
        }
        return path;
    }

    public static void exportArchive(ArchiveTask task, List<String> output, EventSink callback) {
        List<String> input = new ArrayList<>();
        input.add(task.outputFile.getAbsolutePath());
        LibApplication.instance.fetchTokensAndUpload(input, output, 2, null, callback);
    }
}
