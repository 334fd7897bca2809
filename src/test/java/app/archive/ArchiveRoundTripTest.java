package app.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.archive.down.action.ArchivePathCollector;
import app.archive.key.normal.NormalArchiveKeySource;
import app.archive.model.ArchiveInfo;
import app.archive.use2.NormalArchiveUseHelper;
import app.archive2.ArchiveFileUtils;
import app.download.task.model.GameInfo2;
import app.download.task.unzip.UnzipTask;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's save packed into an archive file (a 4-byte size header and a zip, XOR-ed with the
 * archive key) and used back into the game's folder, through the virtual space's archive helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveRoundTripTest {

    private static final String GAME = "com.example.game";

    @Test
    public void aSavePackedIntoAnArchiveIsUsedBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArchiveInfo archive = new ArchiveInfo();
        archive.shareId = "7";
        archive.packageName = GAME;
        archive.archiveUrl = "http://127.0.0.1/archive/7";

        UnzipTask pack = new UnzipTask(GAME);
        pack.sourceName = GAME;
        File save = new File(pack.vStoragePath, "Android/data/" + GAME + "/files/save.dat");
        save.getParentFile().mkdirs();
        byte[] content = "level=7;coins=120".getBytes(StandardCharsets.UTF_8);
        Files.write(save.toPath(), content);
        pack.sourcePaths.add(save.getAbsolutePath());
        pack.destFile = ArchiveFileUtils.getArchiveFile(archive);
        assertTrue(ArchivePathCollector.getInstance().packArchive(pack, "jp.garud.ssimulator.shiba", GAME));

        byte[] file = Files.readAllBytes(pack.destFile.toPath());
        assertFalse(file[4] == 'P' && file[5] == 'K');
        NormalArchiveKeySource.getInstance().applyXor(file);
        assertEquals(content.length, ByteBuffer.wrap(file).getInt());
        assertEquals('P', file[4]);
        assertEquals('K', file[5]);

        assertTrue(save.delete());
        UnzipTask use = new UnzipTask(GAME);
        use.activity = activity;
        use.sourceName = GAME;
        use.appTask = archive;
        use.unzipState = new GameInfo2();
        use.unzipState.redirecteGameFile = GameInfo2.FLAG_ENABLED;
        NormalArchiveUseHelper.getInstance().prepareUse(use);
        for (int i = 0; i < 500 && !use.isStopped; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(use.isStopped);
        assertArrayEquals(content, Files.readAllBytes(save.toPath()));
    }
}
