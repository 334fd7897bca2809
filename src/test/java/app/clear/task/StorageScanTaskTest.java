package app.clear.task;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadManager;
import app.home.Screens;
import app.install.Device;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the cleaner's SD-card scan lists: packages (a broken one unless the app downloaded it
 * itself) and files of 10 MiB or more, the largest first (also past 2 GiB apart); other files not
 * at all.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageScanTaskTest {

    @Test
    public void theScanListsPackagesAndLargeFiles() throws Exception {
        Device.grantStorage();
        Device.freeSpace();
        File sd = Environment.getExternalStorageDirectory();
        file(new File(sd, "Download/broken.apk"), 100);
        File ours = file(new File(sd, "Download/ours.apk"), 100);
        file(new File(sd, "Movies/film.mkv"), 3L << 30);
        file(new File(sd, "Movies/big.mp4"), 12 * 1024 * 1024);
        file(new File(sd, "Movies/exact.mp4"), 10 * 1024 * 1024);
        file(new File(sd, "Movies/small.mp4"), 10 * 1024 * 1024 - 1);
        // A download of the app's own whose file is not a readable package yet.
        DownloadFileBean download = new DownloadFileBean();
        download.url = "https://example.com/ours.apk";
        download.savePath = ours.getAbsolutePath();
        DownloadManager.getInstance().insertDownload(download);

        StorageScanTask task = new StorageScanTask();
        ClearInfo apkRoot = new ClearInfo();
        ClearInfo largeRoot = new ClearInfo();
        List<ClearInfo> apks = new ArrayList<>();
        List<ClearInfo> large = new ArrayList<>();
        List<String> done = new ArrayList<>();
        task.setHandler(new Handler(Looper.getMainLooper()));
        task.setApkRoot(apkRoot);
        task.setApkList(apks);
        task.setLargeRoot(largeRoot);
        task.setLargeList(large);
        task.setItemListener(new EmptyListener<ClearInfo>() {
            @Override
            public void onResult(List<ClearInfo> result) {
                done.add("done");
            }
        });
        task.start();
        Screens.until(() -> !done.isEmpty());

        assertEquals("[broken.apk]", names(apks));
        assertEquals(1, apks.get(0).broken);
        assertEquals(1, apkRoot.select);
        assertEquals("[film.mkv, big.mp4, exact.mp4]", names(large));
        assertEquals((3L << 30) + 22 * 1024 * 1024, largeRoot.size);
    }

    private static File file(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        Files.deleteIfExists(file.toPath());
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        return file;
    }

    private static String names(List<ClearInfo> items) {
        List<String> names = new ArrayList<>();
        for (ClearInfo item : items) {
            names.add(item.name);
        }
        return names.toString();
    }
}
