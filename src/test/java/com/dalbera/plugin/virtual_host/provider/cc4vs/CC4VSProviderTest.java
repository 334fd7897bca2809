package com.dalbera.plugin.virtual_host.provider.cc4vs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

import app.bridge2.BaseVsBridge;
import app.virtual.account.UserSessionProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine's calls into the host (CC4VSProvider → HandlerRegistry): which calls are answered,
 * a handler without parameters, and a handler that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class CC4VSProviderTest {
    private static final Uri PROVIDER = Uri.parse("content://net.pro.playmods.lib.PM_4_VS_PROVIDER");

    @Test
    public void onlyTheBridgeMethodNamingAKnownHandlerIsAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        assertNull(resolver.call(PROVIDER, "other_method", "isLogin", request()));
        assertNull(resolver.call(PROVIDER, "method_cc_4_vs", app.getPackageName(), request()));
        assertNull(resolver.call(PROVIDER, "method_cc_4_vs", "noSuchHandler", request()));
        // A handler without parameters answers under its own name, read back by the bridge.
        Boolean login = BaseVsBridge.invokeMethod("isLogin");
        assertEquals(UserSessionProxy.getInstance().isTokenValid(), login);
    }

    @Test
    public void aHandlerThatFailsAnswersAnEmptyReply() {
        // installVSApp reads the request bean; without one it fails inside the handler.
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver()
                .call(PROVIDER, "method_cc_4_vs", "installVSApp", new Bundle());
        assertTrue(reply.isEmpty());
    }

    private static Bundle request() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", new RequestCC4VSBean());
        return bundle;
    }
}
