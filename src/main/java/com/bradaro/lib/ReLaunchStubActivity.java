package com.bradaro.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;


import java.util.List;

import strings.StringDecoder;

import app.device.LogFacade;

import app.provider2.ServiceBridge;

import app.cache3.IntentRedirector;

import app.hiddenapi.TargetProcessHelper;

import app.device.DeviceChecks;

public class ReLaunchStubActivity extends Activity {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getBundleExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (extras != null) {
            relaunchApp(extras, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle extras = getIntent().getBundleExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (extras != null) {
            relaunchApp(extras, this);
        }
    }

    public final void relaunchApp(final Bundle bundle, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                String innerPkgName = bundle.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                String innerClazz = bundle.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                String host = bundle.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                boolean isCustom = bundle.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));

                LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {},
                        StringDecoder.decode(new byte[] {}, new byte[] {},
                                StringDecoder.decode(new byte[] {}, new byte[] {}, new StringBuilder(), innerPkgName),
                                innerClazz),
                        host)
                   .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isCustom).toString());

                android.app.ActivityManager activityManager = TargetProcessHelper.INSTANCE.getBaseContext().getSystemService(android.app.ActivityManager.class);
                if (activityManager != null) {

                    // First pass: bring forward a task whose inner activity is the requested component.
                    List<android.app.ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                    for (android.app.ActivityManager.AppTask task : tasks) {
                        Intent baseIntent = task.getTaskInfo().baseIntent;
                        Intent originIntent = IntentRedirector.unwrapOriginIntent(baseIntent);

                        String remoteHost = originIntent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (remoteHost != null && host.equals(remoteHost)) {
                            LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + task + StringDecoder.decode(new byte[] {}, new byte[]{}) + originIntent + StringDecoder.decode(new byte[]{}, new byte[]{}) + host);
                            LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + task + StringDecoder.decode(new byte[] {}, new byte[]{}) + baseIntent);

                            if (originIntent.getComponent() != null && baseIntent.getComponent() != null && originIntent.getComponent().getClassName() != null && !originIntent.getComponent().getClassName().equals(baseIntent.getComponent().getClassName())) {

                                if (originIntent.getAction() != null && originIntent.getAction().equals(StringDecoder.decode(new byte[] {}, new byte[]{}))
                                        &&  originIntent.getComponent().equals(new ComponentName(innerPkgName, innerClazz))) {
                                    int id = -1;
                                    if (DeviceChecks.isQ()) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            id = task.getTaskInfo().taskId;
                                        } else {
                                            id = task.getTaskInfo().id;
                                        }
                                    } else {
                                        id = task.getTaskInfo().id;
                                    }
                                    if (id != -1) {
                                        LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}));
                                        task.moveToFront();
                                        activity.finish();
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // Second pass: bring forward any task running an activity of the same inner package.
                    for (android.app.ActivityManager.AppTask task : activityManager.getAppTasks()) {
                        Intent baseIntent = task.getTaskInfo().baseIntent;
                        Intent originIntent = IntentRedirector.unwrapOriginIntent(baseIntent);
                        String originHost = originIntent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (originHost != null && originHost.equals(host)) {
                            LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + task + StringDecoder.decode(new byte[] {}, new byte[] {}) + originIntent + StringDecoder.decode(new byte[] {}, new byte[] {}) + host);
                            LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + task + StringDecoder.decode(new byte[] {}, new byte[] {}) + baseIntent);

                            if (originIntent.getComponent() != null && baseIntent.getComponent() != null && originIntent.getComponent().getClassName() != null && !originIntent.getComponent().getClassName().equals(baseIntent.getComponent().getClassName())) {

                                    if (originIntent.getComponent().getPackageName().equals(innerPkgName)) {
                                        int id = -1;
                                        if (DeviceChecks.isQ()) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                id = task.getTaskInfo().taskId;
                                            } else {
                                                id = task.getTaskInfo().id;
                                            }
                                        } else {
                                            id = task.getTaskInfo().id;
                                        }
                                        if (id != -1) {
                                            LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}));
                                            task.moveToFront();
                                            activity.finish();
                                            return;
                                        }
                                    }
                            }
                        }
                    }
                }

                ServiceBridge.obtainInstance().storeValue(innerPkgName, host);
                if (isCustom) {
                    LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[]{}));
                    ServiceBridge.obtainInstance().setCustomData(innerPkgName, host);
                } else {
                    LogFacade.logDebug(StringDecoder.decode(new byte[] {}, new byte[]{}));
                    ServiceBridge.obtainInstance().addUser(innerPkgName, host);
                }
                activity.finish();
            }
        }).start();
    }
}
