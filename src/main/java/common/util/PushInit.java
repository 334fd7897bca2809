package common.util;

import app.msg.request.FcmTokenRequest;

/**
 * Registers the device for push: sends the push token FCMApp obtained to the server.
 */
public class PushInit {

    public static void init() {
        FcmTokenRequest.getInstance().execute();
    }
}
