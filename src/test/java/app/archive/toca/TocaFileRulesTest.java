package app.archive.toca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveTask;
import app.archive.config.DirFilter;
import app.storage2.DocumentFile;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Toca tool's file rules (a DirFilter from the game's config): an upload takes the included
 * dirs and files less the excluded ones, and a use clears the included paths but keeps the
 * excluded ones, inside the virtual space's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class TocaFileRulesTest {

    private static final String FILES = "Android/data/com.tocaboca.tocalifeworld/files";

    private ArchiveTask task;
    private File root;

    @Before
    public void setUp() throws Exception {
        DirFilter filter = new DirFilter();
        filter.parse(new JSONObject("{\"dir\":\"" + FILES + "\",\"exclude_dir\":[\"world/cache\"],"
                + "\"exclude_file\":[\"world/log.txt\"],\"include_dir\":[\"world\"],\"include_file\":[\"settings.json\"]}"));
        task = new ArchiveTask();
        task.dirFilter = filter;
        task.archiveScope = ArchiveScope.TYPE_VS_APP;
        task.sdcardDir = Files.createTempDirectory("vsd").toFile().getAbsolutePath();
        task.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        root = new File(task.sdcardDir, FILES);
        for (String name : new String[] {"world/house.json", "world/log.txt", "world/cache/a.tmp", "settings.json", "other.json"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
    }

    @Test
    public void anUploadTakesTheIncludedFilesLessTheExcluded() {
        ArchiveFileScanner.getInstance().showRemoteUploadDialog(task);
        assertEquals(Arrays.asList(new File(root, "world/house.json").getAbsolutePath(),
                new File(root, "settings.json").getAbsolutePath()), task.pendingFiles);
    }

    @Test
    public void aUseClearsTheIncludedPathsAndKeepsTheExcluded() {
        ArchiveUnlocker.getInstance().onStreamReady(task);
        assertFalse(new File(root, "world/house.json").exists());
        assertFalse(new File(root, "settings.json").exists());
        assertTrue(new File(root, "world/log.txt").exists());
        assertTrue(new File(root, "world/cache/a.tmp").exists());
        assertTrue(new File(root, "other.json").exists());
    }

    @Test
    public void aFilePackedThroughItsUriCountsItsSizeInTheHeader() throws Exception {
        File file = new File(root, "settings.json");
        assertTrue(file.setLastModified(1700000000000L));
        task.archiveScope = ArchiveScope.TYPE_APP;
        task.documentCache = new HashMap<>();
        task.documentCache.put(file.getAbsolutePath(), DocumentFile.fromFile(file));
        task.pendingFiles.add(file.getAbsolutePath());
        task.outputFile = new File(task.sdcardDir, "out.zip");
        assertTrue(ArchiveFileScanner.getInstance().packArchive(task, "", ""));
        byte[] bytes = Files.readAllBytes(task.outputFile.toPath());
        KeyProvider.getInstance().applyXor(bytes);
        assertEquals(file.length(), ByteBuffer.wrap(bytes).getInt());
    }
}
