/*
 * Relays intents between processes through broadcasts. StubIntentFactory wraps an intent as an
 * extra in a broadcast addressed to the package cached by TargetProcessHelper, and onReceive
 * unwraps that extra and hands it to ServiceBridge's queryIntent. Both sides use the StubKeys
 * target-intent key, so the receiver acts only on broadcasts packed that way. Errors on either
 * side are logged through LogFacade, not thrown.
 */
package com.bradaro.stubs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.LogFacade;
import app.hiddenapi.TargetProcessHelper;
import app.provider2.ServiceBridge;

import strings.StringDecoder;

import stub.common.keys.StubKeys;

public class VFStubReceiver extends BroadcastReceiver {

    /**
     * Shared factory instance, reached as VFStubReceiver.Companion.
     */
    public static final StubIntentFactory Companion = new StubIntentFactory();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            Intent targetIntent = intent.getParcelableExtra(StubKeys.INSTANCE.getTargetIntentKey());
            // Broadcasts without the wrapped intent are ignored.
            if (targetIntent != null) {
                ServiceBridge.Companion.getInstance().queryIntent(targetIntent);
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    public static final class StubIntentFactory {
        public StubIntentFactory() {
        }

        public final Intent buildBroadcastIntent(Intent intent) {
            try {
                Intent broadcast = new Intent();
                TargetProcessHelper targetProcessHelper = TargetProcessHelper.INSTANCE;
                // Package and action both come from the cached package name, so the broadcast goes
                // only to that package.
                broadcast.setPackage(targetProcessHelper.getCachedPackageName());
                broadcast.setAction(targetProcessHelper.getCachedPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null input still yields a broadcast, just without the extra, which onReceive
                // then skips.
                if (intent != null) {
                    broadcast.putExtra(StubKeys.INSTANCE.getTargetIntentKey(), intent);
                }
                broadcast.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return broadcast;
            } catch (Exception e) {
                LogFacade.impl.logError(e);
                // On failure the caller gets the unwrapped input back, which may be null.
                return intent;
            }
        }
    }
}
