package app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dalbera.plugin.virtual_space.ui.R;

import app.archive.model.ArchiveInfo;
import app.archive.support.Pages;
import app.archive.use2.NormalArchiveUseHelper;
import app.dialog.archive.DlgArchiveVersionLowNotice;
import app.download.task.model.GameInfo2;
import app.download.task.unzip.UnzipTask;
import app.provider2.PackageHolder;
import app.ui.helper.DialogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Using an archive in the virtual space once its config is there: an archive made with a newer
 * version of the game than the one installed (version 3) asks for an update first; one made with
 * the installed version goes on to the archive file.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveVersionGateTest {

    private static final String GAME = "com.example.mine";

    @Before
    public void installTheGame() {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.versionCode = 3;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(Pages.app().getPackageManager()).installPackage(game);
        PackageHolder.get().installLocalPackage(GAME, false, 0, false);
    }

    private static UnzipTask configReady(int archiveVersion) {
        ArchiveInfo archive = new ArchiveInfo();
        archive.shareId = "41";
        archive.packageName = GAME;
        archive.archiveUrl = "http://127.0.0.1/archive/41";
        archive.versionCode = archiveVersion;
        UnzipTask task = new UnzipTask(GAME);
        task.activity = Robolectric.buildActivity(Activity.class).setup().get();
        task.sourceName = GAME;
        task.appTask = archive;
        task.unzipState = new GameInfo2();
        NormalArchiveUseHelper.getInstance().onConfigReady(task);
        Pages.idle();
        return task;
    }

    @Test
    public void anArchiveOfANewerGameAsksForAnUpdate() {
        assertNotNull(DialogManager.getInstance().findDialog(configReady(4).activity, DlgArchiveVersionLowNotice.class));
    }

    @Test
    public void anArchiveOfTheInstalledGameGoesOnToItsFile() {
        assertNull(DialogManager.getInstance().findDialog(configReady(3).activity, DlgArchiveVersionLowNotice.class));
        assertEquals(Pages.app().getString(R.string.toast_archive_not_exists), ShadowToast.getTextOfLatestToast());
    }
}
