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

    public static final StubIntentFactory Companion = new StubIntentFactory();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            Intent intent2 = (Intent) intent.getParcelableExtra(StubKeys.INSTANCE.getTargetIntentKey());
            if (intent2 != null) {
                ServiceBridge.Companion.getInstance().queryIntent(intent2);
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
                Intent intent2 = new Intent();
                TargetProcessHelper targetProcessHelper = TargetProcessHelper.INSTANCE;
                intent2.setPackage(targetProcessHelper.getCachedPackageName());
                intent2.setAction(targetProcessHelper.getCachedPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (intent != null) {
                    intent2.putExtra(StubKeys.INSTANCE.getTargetIntentKey(), intent);
                }
                intent2.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return intent2;
            } catch (Exception e) {
                LogFacade.impl.logError(e);
                return intent;
            }
        }
    }
}
