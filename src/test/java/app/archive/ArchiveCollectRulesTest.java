package app.archive;

import static org.junit.Assert.assertEquals;

import app.archive.delete.ArchiveFileDeleteHelper;
import app.archive.down.action.ArchiveDirCollector;
import app.archive.down.action.ArchivePathCollector;
import app.clean.rule.CleanRule;
import app.clean.rule.FileRule;
import app.download.task.model.GameInfo2;
import app.download.task.unzip.UnzipTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which of a game's files go into a virtual-space archive: the clean-rule collector splits an
 * included folder around its excluded paths and fills "%s" with the game, and the file-rule
 * collector skips excluded folders and files.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveCollectRulesTest {

    private static final String GAME = "com.example.farm";

    private static UnzipTask task(String... files) throws Exception {
        UnzipTask task = new UnzipTask(GAME);
        task.sourceName = GAME;
        task.unzipState = new GameInfo2();
        for (String name : files) {
            File file = new File(task.vStoragePath, "Android/data/" + GAME + "/files/" + name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
        return task;
    }

    @Test
    public void cleanRulesLeaveOutExcludedPaths() throws Exception {
        UnzipTask task = task("save.dat", "cache/tmp.dat");
        task.unzipStep = new CleanRule();
        task.unzipStep.load(new JSONObject("{\"sdcard\":{\"include\":[\"Android/data/%s/files\"],"
                + "\"exclude\":[\"Android/data/%s/files/cache\"]},\"data\":{\"include\":[\"/data/data/%s/shared_prefs\"]}}"));
        ArchivePathCollector.getInstance().prepareArchive(task);
        assertEquals(Arrays.asList(new File(task.vStoragePath, "Android/data/" + GAME + "/files/save.dat").getAbsolutePath(),
                new File(task.dataUserPath, "shared_prefs").getAbsolutePath()), task.sourcePaths);
    }

    @Test
    public void aFolderNamedLikeAnExcludedOneIsArchived() throws Exception {
        UnzipTask task = task("save.dat", "cache/tmp.dat", "cache2/map.dat");
        task.unzipStep = new CleanRule();
        task.unzipStep.load(new JSONObject("{\"sdcard\":{\"include\":[\"Android/data/%s/files\"],"
                + "\"exclude\":[\"Android/data/%s/files/cache\"]}}"));
        ArchivePathCollector.getInstance().prepareArchive(task);
        File files = new File(task.vStoragePath, "Android/data/" + GAME + "/files");
        assertEquals(new HashSet<>(Arrays.asList(new File(files, "save.dat").getAbsolutePath(), new File(files, "cache2").getAbsolutePath())),
                new HashSet<>(task.sourcePaths));
    }

    @Test
    public void excludedDataIsNeitherArchivedNorCleared() throws Exception {
        UnzipTask task = task();
        for (String name : new String[]{"shared_prefs/keep.xml", "shared_prefs/level.xml"}) {
            File file = new File(task.dataUserPath, name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
        task.unzipStep = new CleanRule();
        task.unzipStep.load(new JSONObject("{\"data\":{\"include\":[\"data/data/%s/shared_prefs\"],"
                + "\"exclude\":[\"data/data/%s/shared_prefs/keep.xml\"]}}"));
        List<String> level = Collections.singletonList(new File(task.dataUserPath, "shared_prefs/level.xml").getAbsolutePath());
        ArchivePathCollector.getInstance().prepareArchive(task);
        assertEquals(level, task.sourcePaths);
        ArchiveFileDeleteHelper.getInstance().collectPaths(task);
        assertEquals(level, task.targetPaths);
    }

    @Test
    public void fileRulesSkipExcludedFoldersAndFiles() throws Exception {
        UnzipTask task = task("save.dat", "log.txt", "cache/tmp.dat");
        task.unzipCallback = new FileRule();
        task.unzipCallback.load(new JSONObject("{\"dir\":\"Android/data/" + GAME + "/files\",\"exclude_dir\":[\"cache\"],"
                + "\"exclude_file\":[\"log.txt\"],\"include_dir\":[\"*\"],\"include_file\":[]}"));
        ArchiveDirCollector.getInstance().prepareArchive(task);
        assertEquals(Collections.singletonList(new File(task.vStoragePath, "Android/data/" + GAME + "/files/save.dat")
                .getAbsolutePath()), task.sourcePaths);
    }
}
