/*
 * Links this app with another app through ContentProvider.call so that each side holds the other's
 * IGameBridge binder. An outgoing link puts this package name, an authority and the
 * GameBridgeManager binder into a Bundle and calls METHOD_LINK on the other provider, retrying in
 * the background for up to three attempts. An incoming call is accepted only when the caller's
 * real package matches the one it claims, and handleLink then registers the link in both
 * directions. With no binder but an authority, handleLink starts the outgoing link to a fixed
 * provider instead.
 */
package com.dalbera.archive.tk.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;

import com.dalbera.lib.provider.BaseProvider;

import app.tk.game.bridge.GameBridgeManager;
import app.util.ExecutorManager;
import app.aidl.game.IGameBridge;

public class TKGameProvider extends BaseProvider {

    /**
     * handleLink and putLinkArgs read and write exactly these Bundle keys on both sides of the
     * link.
     */
    public static final String KEY_AUTHORITY = "authority";

    public static final String KEY_PACKAGE_NAME = "packageName";

    public static final String KEY_BINDER = "binder";

    public static final String METHOD_LINK = "method_link";

    @Override
    public UriMatcher createUriMatcher() {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if (METHOD_LINK.equals(method)) {
            String callingPackage = getCallingPackage();
            // getCallingPackage is the package the system reports for the caller, so the call is
            // ignored when extras are missing or name another package; the reply is always an
            // empty Bundle.
            if (extras == null || callingPackage == null
                    || !callingPackage.equals(extras.getString(KEY_PACKAGE_NAME))) {
                return result;
            }
            Context context = getContext();
            // packageName stays empty if the provider has no context yet.
            String packageName = "";
            if (context != null) {
                packageName = context.getPackageName();
            }
            handleLink(getContext(), packageName, extras);
        }
        return result;
    }

    public static void handleLink(Context context, String packageName, Bundle extras) {
        String remotePackageName = extras.getString(KEY_PACKAGE_NAME);
        // Binder path: wrap the binder as an IGameBridge proxy, store it under the remote package,
        // then hand our own manager back so calls flow both ways; success returns early.
        IBinder remoteBinder = BundleCompat.getBinder(extras, KEY_BINDER);
        String authority = extras.getString(KEY_AUTHORITY);
        if (remoteBinder != null) {
            try {
                IGameBridge remoteBridge = IGameBridge.Stub.asInterface(remoteBinder);
                GameBridgeManager.getInstance().registerGame(remotePackageName, remoteBridge);
                remoteBridge.registerGame(packageName, GameBridgeManager.getInstance());
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(authority)) {
            String providerName = "com.tocaboca.tocalifeworld.provider.GameNewProvider";
            // Reached only without a usable binder; starts the reverse link unless that fixed
            // package is already bound.
            ensureProviderStarted(context, "com.tocaboca.tocalifeworld", providerName);
        }
    }


    public static void ensureProviderStarted(Context context, String packageName, String authority) {
        GameBridgeManager gameBridgeManager = GameBridgeManager.getInstance();
        // Skips linking when GameBridgeManager already has a bridge for the package, so repeated
        // calls do not pile up link attempts.
        if (!gameBridgeManager.isBound(packageName)) {
            linkAuthority(context, authority, 0);
        }
    }

    /**
     * Fills a link request; the binder sent is GameBridgeManager itself, which the other side
     * registers as this app's bridge.
     */
    public static void putLinkArgs(Bundle extras, String packageName) {
        extras.putString(KEY_PACKAGE_NAME, packageName);
        extras.putString(KEY_AUTHORITY, "net.pro.playmods.tk.provider.TKGameProvider");
        BundleCompat.putBinder(extras, KEY_BINDER, GameBridgeManager.getInstance());
    }

    private static void linkAuthority(final Context context, final String authority, final int count) {
        // count runs 0, 1, 2, so there are at most three calls, each failure sleeping a second
        // before the next; after the third failure count 3 stops here.
        if (count >= 3) {
            return;
        }
        // Runs on a cached executor thread, so the provider call and the sleep stay off the
        // caller's thread.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri uri = new Uri.Builder().scheme(
                            ContentResolver.SCHEME_CONTENT).authority(authority).build();
                    Bundle extras = new Bundle();
                    putLinkArgs(extras, context.getPackageName());
                    // Any exception from this call, for example an unknown authority, counts as a
                    // failed attempt.
                    context.getContentResolver().call(uri, METHOD_LINK, null, extras);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Thread.sleep(1000);
                    } catch (Throwable t) {

                    }
                    // The retry goes through linkWithRetry, which just calls linkAuthority again
                    // with the next count.
                    linkWithRetry(context, authority, count + 1);
                }
            }
        });
    }

    public static void linkWithRetry(Context context, String authority, int count) {
        linkAuthority(context, authority, count);
    }

    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        return null;
    }

    @Override
    public String[] createTypeNames() {
        return new String[0];
    }

}
