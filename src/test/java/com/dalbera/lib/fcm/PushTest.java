package com.dalbera.lib.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dalbera.android.receiver.NoticeReceiver;
import com.dalbera.lib.app.LibApplication;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.home.Screens;
import app.ui.fragment2.WebViewFragment;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A message pushed through the Firebase stand-in is shown as a notification; tapping it (the
 * notice receiver) marks the message read on the server and opens the page it links to.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String LINK = "https://playmods.example/notice/7001";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPushedMessageIsNotifiedAndOpens() throws Exception {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("msgType", "system");
        push.putExtra("msgId", "7001");
        push.putExtra("msgIdStr", "7001");
        push.putExtra("notifyTitle", "Playmods");
        push.putExtra("notifyContent", "Sky Racer has a new mod.");
        push.putExtra("content", "{\"type\":\"inner_link\",\"objValue\":\"" + LINK + "\",\"name\":\"Notice\"}");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) LibApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.until(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Playmods", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Sky Racer has a new mod.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The tap: the system hands the notification's broadcast to the notice receiver.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NoticeReceiver.class.getName(), tap.getComponent().getClassName());
        new NoticeReceiver().onReceive(LibApplication.instance, tap);

        Screens.until(() -> server.data("message/readList") != null);
        assertEquals("7001", ((JSONArray) server.data("message/readList")).getJSONObject(0).getString("msgId"));
        WebViewFragment page = Pages.page();
        assertEquals(LINK, page.activity.getIntent().getStringExtra("url"));
        // The web view itself shows once its page has loaded, and Robolectric's WebView loads nothing.
        Screens.until(() -> page.rootView.isLaidOut());
        Screens.drawn("push-page", page.activity.getWindow().getDecorView(), page.rootView);
    }

    @Test
    public void aPushWhoseIconFailsToLoadShowsItsOwnText() throws Exception {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("msgType", "system");
        push.putExtra("msgId", "7002");
        push.putExtra("notifyTitle", "Playmods");
        push.putExtra("notifyContent", "Marble Run 1.9 is out.");
        push.putExtra("icon", server.getBaseUrl() + "pictures/missing.png");
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) LibApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.until(() -> shadowOf(notifications).getNotification(7002) != null);
        View shown = shadowOf(notifications).getNotification(7002).contentView.apply(LibApplication.instance, new FrameLayout(LibApplication.instance));
        assertEquals("Playmods", ((TextView) shown.findViewById(net.pro.playmods.R.id.notification_text_layout_title)).getText().toString());
        assertEquals("Marble Run 1.9 is out.", ((TextView) shown.findViewById(net.pro.playmods.R.id.notification_text_layout_desc)).getText().toString());
    }
}
