package archive.helper.action;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.archive.config.ArchiveParser;
import app.archive.config.DirFilter;
import app.archive.support.Pages;
import app.game.config.GameConfig;
import archive.callback.DownloadCallback;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A game's archive config: the server's game info, then the config file it names. A server error
 * or a missing config file reaches checkFail; a loaded config is kept and answered at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveConfigCacheTest {

    private static final String TOCA = "com.tocaboca.tocalifeworld";

    private ApiServer server;
    private Pages.FileServer files;

    /** What the cache answered. */
    static class Answer implements DownloadCallback {
        ArchiveParser parser;
        boolean failed;

        @Override
        public void onDownloaded(GameConfig gameConfig, ArchiveParser parser) {
            this.parser = parser;
        }

        @Override
        public void checkFail() {
            failed = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(ArchiveConfigCache.class, "instance", null);
        server = ApiServer.startForApp();
        files = new Pages.FileServer();
        Pages.rebase(server, files, "archive/getArchiveInfo");
    }

    @After
    public void tearDown() {
        files.stop();
        server.stop();
    }

    private Answer load() throws InterruptedException {
        Answer answer = new Answer();
        ArchiveConfigCache.getInstance().loadConfigForKey(TOCA, answer);
        Pages.waitFor("the config or a failure", () -> answer.parser != null || answer.failed);
        return answer;
    }

    @Test
    public void aServerErrorFails() throws Exception {
        server.route("archive/getArchiveInfo", call -> {
            throw new ApiServer.ApiError(500, "down");
        });
        assertTrue(load().failed);
        assertNull(ArchiveConfigCache.getInstance().getCachedBean(TOCA));
    }

    @Test
    public void aMissingConfigFileFails() throws Exception {
        assertTrue(load().failed);
        assertNotNull(ArchiveConfigCache.getInstance().getCachedBean(TOCA));
        assertNull(ArchiveConfigCache.getInstance().getCachedConfig(TOCA));
    }

    @Test
    public void aLoadedConfigIsAnsweredAtOnce() throws Exception {
        files.put("configs/toca.json", ("{\"dir\":\"Android/data/" + TOCA + "/files\",\"exclude_dir\":[],"
                + "\"exclude_file\":[],\"include_dir\":[\"*\"],\"include_file\":[]}").getBytes());
        ArchiveParser parser = load().parser;
        assertTrue(parser instanceof DirFilter && parser.isParsed());
        files.stop();
        server.stop();
        Answer again = new Answer();
        ArchiveConfigCache.getInstance().loadConfigForKey(TOCA, again);
        assertSame(parser, again.parser);
    }
}
