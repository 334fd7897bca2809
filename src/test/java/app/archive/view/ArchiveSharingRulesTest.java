package app.archive.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalbera.archive.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.provider.ArchiveProvider;

import app.archive.config.ArchiveTask;
import app.archive.support.Pages;
import app.archive.tk.fragment.archive.ArchiveNewFragment;
import app.praise.dao.ArchiveRecordDao;
import server.ApiServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the server's answers do to a shared archive: a share marks it shared, and so does the
 * "already shared" error (200003), while other errors leave it; a refused like changes no count.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveSharingRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ArchiveBean share(int toast) throws InterruptedException {
        ArchiveBean archive = new ArchiveBean();
        archive.archiveId = "201";
        new ArchiveUploadCallback(new ArchiveNewFragment(), new ArchiveTask(), archive,
                Collections.singletonList("https://images.example/cover.png"), "Town", "Mine", null).onArgs(0, null);
        String text = Pages.app().getString(toast);
        Pages.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        return archive;
    }

    @Test
    public void aShareOrAnAlreadySharedErrorMarksTheArchiveShared() throws Exception {
        assertEquals(2, share(R.string.playmods_toast_archive_share_success).shareFlag);
        server.route("archive/share", call -> {
            throw new ApiServer.ApiError(200003, "Already shared");
        });
        assertEquals(2, share(R.string.playmods_toast_archive_share_fail_reason_shared).shareFlag);
        server.route("archive/share", call -> {
            throw new ApiServer.ApiError(500, "Down");
        });
        assertEquals(0, share(R.string.playmods_toast_archive_share_fail).shareFlag);
    }

    @Test
    public void aRefusedLikeChangesNoCount() throws Exception {
        Robolectric.setupContentProvider(ArchiveProvider.class, "net.pro.playmods.archiveProvider");
        ArchiveBean archive = new ArchiveBean();
        archive.shareId = "999";
        archive.zanCount = 5;
        new ArchiveNewFragment().onArchiveSelected(archive);
        String text = Pages.app().getString(R.string.playmods_toast_archive_praise_fail);
        Pages.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, archive.zanCount);
        assertFalse(ArchiveRecordDao.hasArchive("999"));
    }
}
