package com.dalbera.lib.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.home.Screens;
import app.login.UserManager2;
import app.msg.request.FcmTokenRequest;
import server.ApiServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The push rules: the push token goes to the server for a signed-in user once a session,
 * again after a refused upload or a new sign-in; a pushed message that opened the app is read and
 * opened when the next launch comes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    private ApiServer server;
    private final List<String> sent = new CopyOnWriteArrayList<>();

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

    private static void signIn() {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theTokenGoesUpOnceASession() throws Exception {
        boolean[] refuse = {true};
        server.route("account/fcm", call -> {
            sent.add(call.param("token"));
            if (refuse[0]) {
                throw new ApiServer.ApiError(500, "try later");
            }
            return "ok";
        });
        FcmTokenRequest upload = FcmTokenRequest.getInstance().setToken("push-token-1");
        upload.execute();
        settle();
        assertEquals(0, sent.size());

        signIn();
        upload.execute();
        Screens.until(() -> sent.size() == 1);
        settle();
        refuse[0] = false;
        upload.execute();
        Screens.until(() -> sent.size() == 2);
        settle();
        upload.execute();
        settle();
        assertEquals(2, sent.size());

        UserManager2.getInstance().logout();
        signIn();
        upload.execute();
        Screens.until(() -> sent.size() == 3);
        assertEquals("push-token-1", sent.get(2));
    }

    @Test
    public void aPendingMessageIsReadAndOpenedAtTheNextLaunch() throws Exception {
        FCMApp push = FCMApp.getInstance();
        push.handleMessageBundle(LibApplication.instance, new Bundle());
        server.route("message/read", call -> {
            sent.add(call.param("msgId"));
            return "ok";
        });
        shadowOf(LibApplication.instance).clearNextStartedActivities();

        Bundle message = new Bundle();
        message.putString("msgType", "system");
        message.putString("msgId", "8001");
        message.putString("objType", "inner_link");
        message.putString("objValue", "https://playmods.example/notice/8001");
        message.putString("title", "Notice");
        push.handleMessageBundle(LibApplication.instance, message);
        settle();
        assertEquals(0, sent.size());
        assertNull(shadowOf(LibApplication.instance).getNextStartedActivity());

        push.handleMessageBundle(LibApplication.instance, new Bundle());
        Screens.until(() -> sent.size() == 1);
        assertEquals("8001", sent.get(0));
        Intent opened = shadowOf(LibApplication.instance).getNextStartedActivity();
        assertEquals("https://playmods.example/notice/8001", opened.getStringExtra("url"));

        push.handleMessageBundle(LibApplication.instance, new Bundle());
        settle();
        assertEquals(1, sent.size());
    }
}
