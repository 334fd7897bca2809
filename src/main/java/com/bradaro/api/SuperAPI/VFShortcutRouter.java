/*
 * Trampoline activity opened by the pinned shortcut: it launches the package named in its intent
 * and then shuts down the whole process. onStart posts launchFromIntent to the main-thread handler
 * after 500 ms. launchFromIntent registers the application context once, reads the package,
 * optional launcher and inner-app extras, and picks launchInnerApp or launchApp. Its finally block
 * schedules exitProcess 1500 ms later, which finishes the activity and calls System.exit after
 * another 1000 ms, so the exit comes about 3000 ms after onStart in every outcome.
 */
package com.bradaro.api.SuperAPI;

import app.loader.AppContextHolder;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bradaro.api.compatibility.VFActivityManager;

import strings.StringDecoder;

import vf.core.config.HostConfig;
import vf.core.config.IntentKeys;

@kotlin.Metadata(bv = {}, d1 = "", d2 = {"Lcom/bradaro/api/SuperAPI/VFShortcutRouter;", "Landroid/app/Activity;", "", "onStart", "", "", "Z", "mRegistered", "Landroid/os/Handler;", "", "Landroid/os/Handler;", "mHandler", "<init>", "()V", "api_release"}, k = 1, mv = {1, 6, 0})
public final class VFShortcutRouter extends android.app.Activity {
    // Guards the AppContextHolder registration so it happens once per activity instance even if
    // onStart runs again.
    public boolean mRegistered;

    // Main-looper handler that runs all three delayed steps on the UI thread in the order they
    // were posted.
    @org.jetbrains.annotations.NotNull
    public final android.os.Handler mHandler = new Handler(Looper.getMainLooper());

    public VFShortcutRouter() {
    }

    public final void launchFromIntent() {
        try {
            if (!mRegistered) {
                mRegistered = true;
                AppContextHolder.Companion.getInstance().register(getApplicationContext());
            }
            Intent intent = getIntent();
            IntentKeys.Companion keys = IntentKeys.Companion;
            String packageName = intent.getStringExtra(keys.getPackageKey());
            // With no package extra there is nothing to launch, but this return still passes
            // through finally, so the process exit is scheduled anyway.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            String launcher = intent.getStringExtra(keys.getLauncherKey());
            boolean isInnerApp = intent.getBooleanExtra(keys.getInnerAppKey(), false);
            // A missing launcher extra falls back to the HostConfig launcher; shortcuts built by
            // VFShortcutManager.installShortcut never set this extra, so they always take this
            // branch.
            if (TextUtils.isEmpty(launcher)) {
                if (isInnerApp) {
                    VFActivityManager.get().launchInnerApp(HostConfig.Companion.getLauncher(), packageName);
                } else {
                    VFActivityManager.get().launchApp(HostConfig.Companion.getLauncher(), packageName);
                }
            } else if (isInnerApp) {
                VFActivityManager.get().launchInnerApp(launcher, packageName);
            } else {
                VFActivityManager.get().launchApp(launcher, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // Close the router and end the process shortly after the launch attempt
            mHandler.postDelayed(() -> exitProcess(this), 1500L);
        }
    }

    // Terminates the JVM with status 0, ending every component running in this process, not just
    // the router.
    public static final void exitProcess() {
        System.exit(0);
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void launchFromIntent(com.bradaro.api.SuperAPI.VFShortcutRouter router) {
        router.launchFromIntent();
    }

    // Finishes the activity first, then ends the process 1000 ms later on the same handler.
    public static final void exitProcess(com.bradaro.api.SuperAPI.VFShortcutRouter router) {
        router.finish();
        router.mHandler.postDelayed(VFShortcutRouter::exitProcess, 1000L);
    }

    @java.lang.Override
    public void onStart() {
        super.onStart();
        // The launch runs 500 ms after onStart, on the main thread; each further onStart posts
        // another launch.
        mHandler.postDelayed(() -> launchFromIntent(this), 500L);
    }
}
