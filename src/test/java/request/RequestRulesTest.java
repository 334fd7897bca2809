package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalbera.android.bean.common.InitScreenBean;
import com.dalbera.android.bean.data.GameDetailData;
import com.dalbera.android.bean.data.HomeDataBean;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.game.home.GameDetailPage;
import app.game.home.HomePage;
import app.login.UserManager2;
import app.net.download.OpenScreenConfRequest;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request layer's rules that pages rest on: a composite page fails only when a request it
 * needs fails (or all do), and a signed-in user's token goes with each request.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        UserManager2.getInstance().logout();
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        UserManager2.getInstance().logout();
    }

    private static void awaitFinish(ApiRequestTest.Outcome<?> outcome) throws InterruptedException {
        for (int i = 0; i < 500 && !outcome.finished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aCompositeFailsOnlyWhenARequestItNeedsFails() throws Exception {
        server.route("game/info/category/same/recommend", call -> {
            throw new ApiServer.ApiError(500, "recommendations down");
        });
        GameDetailPage page = new GameDetailPage();
        page.setGameId("101");
        ApiRequestTest.Outcome<GameDetailData> partly = new ApiRequestTest.Outcome<>();
        page.withCallback(partly).execute();
        awaitFinish(partly);
        assertNull(partly.error);
        assertEquals(200, partly.data.data.mGameDetailResponseBean.code);
        assertEquals(500, partly.data.data.mRecommendResponseBean.code);

        server.route("game/info/get", call -> {
            throw new ApiServer.ApiError(403, "game hidden");
        });
        ApiRequestTest.Outcome<GameDetailData> needed = new ApiRequestTest.Outcome<>();
        page.withCallback(needed).execute();
        awaitFinish(needed);
        assertNull(needed.data);
        assertEquals(403, needed.error.code);

        // The home page needs none of its requests in particular, but fails when all of them do.
        server.stop();
        ApiRequestTest.Outcome<HomeDataBean> none = new ApiRequestTest.Outcome<>();
        new HomePage().withCallback(none).execute();
        awaitFinish(none);
        assertNull(none.data);
        assertEquals(-1, none.error.code);
    }

    @Test
    public void aSignedInUsersTokenGoesWithEachRequest() throws Exception {
        final String[] tokens = new String[2];
        server.route("config/getOpenScreenConf", call -> {
            tokens[tokens[0] == null ? 0 : 1] = String.valueOf(call.token);
            return call.server.data("config/getOpenScreenConf");
        });
        ApiRequestTest.Outcome<InitScreenBean> signedOut = new ApiRequestTest.Outcome<>();
        new OpenScreenConfRequest().withCallback(signedOut).execute();
        awaitFinish(signedOut);

        UserLoginBean login = new UserLoginBean();
        login.userId = "7";
        login.userToken = "token-7";
        UserManager2.getInstance().saveUserLogin(login);
        ApiRequestTest.Outcome<InitScreenBean> signedIn = new ApiRequestTest.Outcome<>();
        new OpenScreenConfRequest().withCallback(signedIn).execute();
        awaitFinish(signedIn);

        assertEquals("null", tokens[0]);
        assertEquals("token-7", tokens[1]);
    }
}
