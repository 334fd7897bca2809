package app.splits.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalbera.android.network.download.DownloadFileBean;

import app.bundle.xapk.XApkInfo;
import app.download2.DownloadListener;
import app.download2.DownloadManager;
import app.download2.DownloadTask;
import app.home.Screens;
import app.install.Device;
import app.xapk.callback.InstallCallbackAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An XAPK's entries sorted by where they go (APKs, OBB, app data, SD-card files, icon), its
 * 64-bit-only mark, and the failures of the unpacking chain.
 */
@RunWith(RobolectricTestRunner.class)
public class XApkArchiveTest {

    private static final byte[] MANIFEST = "{\"package_name\":\"com.example.tiletown\",\"name\":\"Tile Town\",\"version_code\":3}"
            .getBytes(StandardCharsets.UTF_8);

    private final List<Integer> failures = new ArrayList<>();

    @Before
    public void grantStorage() {
        Device.grantStorage();
        Device.freeSpace();
    }

    @Test
    public void entriesAreSortedByWhereTheyInstall() throws Exception {
        File xapk = xapk("tiletown.xapk", "manifest.json", "com.example.tiletown.apk", "config.arm64_v8a.apk",
                "Android/obb/com.example.tiletown/main.3.obb", "assets/sdcard/android/data/com.example.tiletown/files/level.dat",
                "sdcard/TileTown/save.dat", "icon.png");

        XApkInfo info = XApkDownloader.parseXapkFile(xapk);

        assertEquals("com.example.tiletown", info.packageName);
        assertEquals("[com.example.tiletown.apk, config.arm64_v8a.apk]", names(info.fileHeaders).toString());
        assertEquals("Android/obb/com.example.tiletown/main.3.obb", info.installFiles.get(0).installPath);
        assertEquals("Android/data/com.example.tiletown/files/level.dat", info.extraFiles.get(0).installPath);
        assertEquals("TileTown/save.dat", info.obbFiles.get(0).installPath);
        assertEquals("icon.png", info.fileHeader.getFileName());
        // Native code for 64-bit phones only.
        assertTrue(info.selected);
        assertFalse(XApkDownloader.parseXapkFile(xapk("both.xapk", "manifest.json", "base.apk",
                "config.arm64_v8a.apk", "config.armeabi_v7a.apk")).selected);
    }

    @Test
    public void anArchiveWithoutAnApkFailsAfterCopyingItsFiles() throws Exception {
        File xapk = xapk("data-only.xapk", "manifest.json", "sdcard/TileTown/save.dat");

        XApkDownloader.loadXapkAsync("com.example.tiletown", xapk, null, null, new Recorder());

        Screens.until(() -> !failures.isEmpty());
        assertEquals(-1, (int) failures.get(0));
        File save = new File(Environment.getExternalStorageDirectory(), "TileTown/save.dat");
        assertArrayEquals("sdcard/TileTown/save.dat".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(save.toPath()));
    }

    @Test
    public void anEntryLeavingTheStorageFailsAsAFileError() throws Exception {
        File xapk = xapk("escape.xapk", "manifest.json", "com.example.tiletown.apk", "sdcard/../../escape.txt");

        XApkDownloader.loadXapkAsync("com.example.tiletown", xapk, null, null, new Recorder());

        Screens.until(() -> !failures.isEmpty());
        assertEquals(-2, (int) failures.get(0));
        assertFalse(new File(Environment.getExternalStorageDirectory().getParentFile().getParentFile(), "escape.txt").exists());
    }

    @Test
    public void unpackProgressCountsTheCopiedBytesOfTheArchiveTotal() throws Exception {
        DownloadTask task = new DownloadTask();
        task.packageName = task.realPkgName = "com.example.tiletown";
        task.filePath = xapk("two-files.xapk", "manifest.json", "sdcard/TileTown/save.dat", "sdcard/TileTown/more.dat").getPath();
        task.downloadFile = new DownloadFileBean();
        List<long[]> progress = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            public void onStart(String packageName) {}
            public void onEnd(String packageName) {}
            public void onError(String packageName, String filePath, Exception e) {}
            public void onProgress(String packageName, long downloaded, long total) {
                progress.add(new long[]{downloaded, total});
            }
        };
        DownloadManager.getInstance().add(listener);
        DownloadManager.getInstance().downloadAndInstall(RuntimeEnvironment.getApplication(), task);

        Screens.until(() -> !progress.isEmpty());
        DownloadManager.getInstance().remove(listener);
        // The first file's 24 bytes of the 48 the two files hold.
        assertArrayEquals(new long[]{24, 48}, progress.get(0));
    }

    /**
     * An archive on the SD card with these entries; each holds its own name (the manifest its JSON).
     */
    private static File xapk(String fileName, String... entries) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + fileName);
        file.getParentFile().mkdirs();
        ZipFile zip = new ZipFile(file);
        for (String entry : entries) {
            ZipParameters parameters = new ZipParameters();
            parameters.setFileNameInZip(entry);
            byte[] bytes = entry.equals("manifest.json") ? MANIFEST : entry.getBytes(StandardCharsets.UTF_8);
            zip.addStream(new ByteArrayInputStream(bytes), parameters);
        }
        return file;
    }

    private static List<String> names(List<FileHeader> headers) {
        List<String> names = new ArrayList<>();
        for (FileHeader header : headers) {
            names.add(header.getFileName());
        }
        return names;
    }

    private class Recorder extends InstallCallbackAdapter {
        @Override
        public void onInstallFailed(int code) {
            failures.add(code);
        }
    }
}
