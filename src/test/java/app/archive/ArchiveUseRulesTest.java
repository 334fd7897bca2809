package app.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.archive.down.action.ArchivePathCollector;
import app.archive.model.ArchiveInfo;
import app.archive.support.Pages;
import app.archive.use2.NormalArchiveUseHelper;
import app.archive2.ArchiveFileUtils;
import app.download.task.model.GameInfo2;
import app.download.task.unzip.UnzipTask;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The virtual space's archive file rules: packing nothing writes no archive, using leaves out the
 * il2cpp folder, and a damaged archive file ends the use in failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveUseRulesTest {

    private static final String GAME = "com.example.cave";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private UnzipTask use(ArchiveInfo archive) throws Exception {
        UnzipTask use = new UnzipTask(GAME);
        use.activity = activity;
        use.sourceName = GAME;
        use.appTask = archive;
        use.unzipState = new GameInfo2();
        use.unzipState.redirecteGameFile = GameInfo2.FLAG_ENABLED;
        NormalArchiveUseHelper.getInstance().prepareUse(use);
        Pages.waitFor("the use to end", () -> use.isStopped || use.isError);
        return use;
    }

    private static ArchiveInfo archive(String id) {
        ArchiveInfo archive = new ArchiveInfo();
        archive.shareId = id;
        archive.packageName = GAME;
        archive.archiveUrl = "http://127.0.0.1/archive/" + id;
        return archive;
    }

    @Test
    public void packingNothingWritesNoArchive() throws Exception {
        UnzipTask pack = new UnzipTask(GAME);
        pack.sourceName = GAME;
        pack.sourcePaths.add(new File(pack.vStoragePath, "Android/data/" + GAME + "/files/none.dat").getAbsolutePath());
        pack.destFile = ArchiveFileUtils.getArchiveFile(archive("31"));
        assertFalse(ArchivePathCollector.getInstance().packArchive(pack, "jp.garud.ssimulator.shiba", GAME));
        assertFalse(pack.destFile.exists());
    }

    @Test
    public void theIl2cppFolderIsLeftOut() throws Exception {
        ArchiveInfo archive = archive("32");
        UnzipTask pack = new UnzipTask(GAME);
        pack.sourceName = GAME;
        File files = new File(pack.vStoragePath, "Android/data/" + GAME + "/files");
        File save = new File(files, "save.dat");
        File lib = new File(files, "il2cpp/metadata.dat");
        lib.getParentFile().mkdirs();
        Files.write(save.toPath(), "depth=12".getBytes());
        Files.write(lib.toPath(), "meta".getBytes());
        pack.sourcePaths.add(files.getAbsolutePath());
        pack.destFile = ArchiveFileUtils.getArchiveFile(archive);
        assertTrue(ArchivePathCollector.getInstance().packArchive(pack, "jp.garud.ssimulator.shiba", GAME));
        assertTrue(save.delete() && lib.delete());

        assertTrue(use(archive).isStopped);
        assertArrayEquals("depth=12".getBytes(), Files.readAllBytes(save.toPath()));
        assertFalse(lib.exists());
    }

    @Test
    public void aDamagedArchiveEndsInFailure() throws Exception {
        ArchiveInfo archive = archive("33");
        File file = ArchiveFileUtils.getArchiveFile(archive);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2});
        UnzipTask use = use(archive);
        assertTrue(use.isError);
        assertFalse(use.isStopped);
    }
}
