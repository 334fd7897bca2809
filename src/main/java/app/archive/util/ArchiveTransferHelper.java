/*
 * Wraps one path in a single-entry list for LibApplication.fetchTokensAndUpload with the constant
 * 1; ArchiveUploadCallback later reads the first entry of output as the archive cover.
 */
package app.archive.util;

import android.content.Context;

import com.dalbera.lib.app.LibApplication;

import app.list.EventSink;

import java.util.ArrayList;
import java.util.List;

public class ArchiveTransferHelper {
    public static void transferMedia(Context context, String path, List<String> output, EventSink callback) {
        List<String> input = new ArrayList<>();
        input.add(path);
        LibApplication.instance.fetchTokensAndUpload(input, output, 1, null, callback);
    }
}
