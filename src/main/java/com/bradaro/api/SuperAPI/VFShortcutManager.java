/*
 * Asks the launcher to pin a home-screen shortcut for a package and reports the pin result back
 * through a callback. installShortcut builds a shortcut whose intent opens VFShortcutRouter with
 * the package name and an inner-app flag as extras. It also attaches a broadcast PendingIntent
 * aimed at ShortcutIntentReceiver. When that broadcast arrives, the receiver forwards it to the
 * callback held in the static scRegion, which every installShortcut call overwrites, so only the
 * most recently passed callback receives results. The callback is assigned before the pin request
 * is made, so it is already in place when the result comes back.
 */
package com.bradaro.api.SuperAPI;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bradaro.api.compatibility.VFPackageManager;

import strings.StringDecoder;

import vf.core.config.IntentKeys;

@kotlin.Metadata(d1 = "", d2 = {"Lcom/bradaro/api/SuperAPI/VFShortcutManager;", "", "()V", "installShortcut", "", "context", "Landroid/content/Context;", "strPkg", "", "icon", "Landroid/graphics/Bitmap;", "label", "sc", "Lcom/bradaro/api/SuperAPI/IShortcutCallback;", "Companion", "ShortcutIntentReceiver", "api_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class VFShortcutManager {

    @org.jetbrains.annotations.NotNull
    public static final com.bradaro.api.SuperAPI.VFShortcutManager.Companion Companion = new Companion(null);
    // Written by installShortcut or setScRegion and read by ShortcutIntentReceiver through the
    // Companion accessors; null until first set.
    @org.jetbrains.annotations.Nullable
    public static com.bradaro.api.SuperAPI.IShortcutCallback scRegion;
    // Eagerly created single instance returned by both getInstance methods; the class keeps no
    // per-instance state.
    @org.jetbrains.annotations.NotNull
    public static final com.bradaro.api.SuperAPI.VFShortcutManager sInstance = new VFShortcutManager();

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final com.bradaro.api.SuperAPI.VFShortcutManager getInstance() {
        return Companion.getInstance();
    }

    @android.annotation.SuppressLint(value = {"RestrictedApi", "UnspecifiedImmutableFlag"})
    public final void installShortcut(@org.jetbrains.annotations.NotNull
    android.content.Context context, @org.jetbrains.annotations.NotNull
    java.lang.String strPkg, @org.jetbrains.annotations.NotNull
    android.graphics.Bitmap icon, @org.jetbrains.annotations.NotNull
    java.lang.String label, @org.jetbrains.annotations.NotNull
    com.bradaro.api.SuperAPI.IShortcutCallback sc) {
        try {
            scRegion = sc;
            PackageInfo innerAppPackageInfo = VFPackageManager.get().getInnerAppPackageInfo(strPkg, 0);
            // True only when the lookup returns info with a non-null package name; a null result
            // gives false, which makes the router call launchApp instead of launchInnerApp.
            boolean isInnerApp = (innerAppPackageInfo == null ? null : innerAppPackageInfo.packageName) != null;
            Intent intent = new Intent(context, VFShortcutRouter.class);
            // Shortcut intents must carry an action, so one is set even though the router reads
            // only the extras.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            IntentKeys.Companion keys = IntentKeys.Companion;
            intent.putExtra(keys.getPackageKey(), strPkg);
            intent.putExtra(keys.getInnerAppKey(), isInnerApp);
            // strPkg doubles as the shortcut id, so each package maps to one id. The result
            // PendingIntent uses request code 0 with update-current flags, so repeated requests
            // reuse and refresh the same broadcast rather than adding new ones; the launcher sends
            // it once the pin succeeds.
            ShortcutInfoCompat compat = new ShortcutInfoCompat.Builder(context, strPkg)
                    .setIcon(IconCompat.createWithBitmap(icon)).setShortLabel(label).setIntent(intent).build();
            // Android 12+ needs FLAG_UPDATE_CURRENT | FLAG_MUTABLE, older versions FLAG_UPDATE_CURRENT only
            ShortcutManagerCompat.requestPinShortcut(context, compat,
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.getBroadcast(context, 0, new Intent(context, ShortcutIntentReceiver.class),
                    167772160)
                    : PendingIntent.getBroadcast(context, 0, new Intent(context, ShortcutIntentReceiver.class),
                    134217728)).getIntentSender());
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller sees no exception and, if the pin
            // request was never reached, no result broadcast either.
            e.printStackTrace();
        }
    }

    // Kotlin companion holding the accessors for the static singleton and callback fields.
    @kotlin.Metadata(d1 = "", d2 = {"Lcom/bradaro/api/SuperAPI/VFShortcutManager$Companion;", "", "()V", "sInstance", "Lcom/bradaro/api/SuperAPI/VFShortcutManager;", "scRegion", "Lcom/bradaro/api/SuperAPI/IShortcutCallback;", "getScRegion", "()Lcom/bradaro/api/SuperAPI/IShortcutCallback;", "setScRegion", "(Lcom/bradaro/api/SuperAPI/IShortcutCallback;)V", "getInstance", "api_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {

        public Companion() {
        }

        // Synthetic overload with an unused marker; it only delegates to the no-arg constructor
        // and is the one the static Companion field calls with null.
        public /* synthetic */Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final com.bradaro.api.SuperAPI.VFShortcutManager getInstance() {
            return VFShortcutManager.sInstance;
        }

        @org.jetbrains.annotations.Nullable
        public final com.bradaro.api.SuperAPI.IShortcutCallback getScRegion() {
            return VFShortcutManager.scRegion;
        }

        public final void setScRegion(@org.jetbrains.annotations.Nullable
                com.bradaro.api.SuperAPI.IShortcutCallback callback) {
            VFShortcutManager.scRegion = callback;
        }
    }

    // Receives the broadcast sent through the PendingIntent built in installShortcut.
    @kotlin.Metadata(d1 = "", d2 = {"Lcom/bradaro/api/SuperAPI/VFShortcutManager$ShortcutIntentReceiver;", "Landroid/content/BroadcastReceiver;", "()V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "api_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class ShortcutIntentReceiver extends android.content.BroadcastReceiver {

        public ShortcutIntentReceiver() {
        }

        @java.lang.Override
        public void onReceive(@org.jetbrains.annotations.NotNull
        android.content.Context context, @org.jetbrains.annotations.NotNull
        android.content.Intent intent) {
            // Reads the callback at delivery time, so if a later installShortcut call replaced it,
            // this result goes to the newer callback; with no callback set, the broadcast is
            // dropped.
            IShortcutCallback scRegion = VFShortcutManager.Companion.getScRegion();
            if (scRegion != null) {
                scRegion.onShortcutInstallResult(context, intent);
            }
        }
    }
}
