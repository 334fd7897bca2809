package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalbera.android.bean.common.InitScreenBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.game.info2.DynamicPathRequest;
import app.net.download.OpenScreenConfRequest;
import callback.CallbackDispatcher;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Keeps what the request layer hands over: accepted replies come to onSuccess, errors to onFailure.
     */
    static class Outcome<T> extends CallbackDispatcher<T> {
        EntityResponseBean<T> data;
        EntityResponseBean<T> error;
        boolean finished;

        @Override
        public void onSuccess(EntityResponseBean<T> bean) {
            data = bean;
        }

        @Override
        public void onFailure(EntityResponseBean<T> bean) {
            error = bean;
        }

        @Override
        public void onFinish(EntityResponseBean<T> bean) {
            finished = true;
        }
    }

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void awaitFinish(Outcome<?> outcome) throws InterruptedException {
        for (int i = 0; i < 500 && !outcome.finished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theServersDataReachesTheCallback() throws Exception {
        Outcome<InitScreenBean> outcome = new Outcome<>();
        new OpenScreenConfRequest().withCallback(outcome).execute();
        awaitFinish(outcome);
        assertNull(outcome.error);
        assertEquals(200, outcome.data.code);
        assertEquals("Games and mods in one place", outcome.data.data.openScreenDocument);
    }

    @Test
    public void anErrorCodeAndAFailedConnectionReachTheErrorPath() throws Exception {
        DynamicPathRequest request = new DynamicPathRequest();
        request.setPath("game/info/no-such-path");
        Outcome<String> refused = new Outcome<>();
        request.withCallback(refused).execute();
        awaitFinish(refused);
        assertNull(refused.data);
        assertEquals(404, refused.error.code);

        server.stop();
        Outcome<InitScreenBean> unreachable = new Outcome<>();
        new OpenScreenConfRequest().withCallback(unreachable).execute();
        awaitFinish(unreachable);
        assertNull(unreachable.data);
        assertEquals(-1, unreachable.error.code);
    }
}
