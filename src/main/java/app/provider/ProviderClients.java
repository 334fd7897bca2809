/*
 * Calls a content provider by acquiring a client for its URI, retrying with 100 ms pauses, calling
 * it and releasing it. Below API 17 it calls through the ContentResolver directly and takes no
 * client. A failed remote call comes back as IllegalAccessException, while a client that cannot be
 * acquired gives a null result. The by-authority helpers follow the same acquire-and-retry
 * pattern.
 */
package app.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

public class ProviderClients {

    private static ContentProviderClient acquireClientByUri(Context context, Uri uri) {
        ContentProviderClient contentProviderClient = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // From API 16 an unstable client is used, so a crash of the provider's process
                // shows up as a failed call rather than ending this process.
                contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            } else {
                contentProviderClient = context.getContentResolver().acquireContentProviderClient(uri);
            }
        } catch (Exception e) {
            // Any acquire error is printed and null is returned, which the retry loop treats as
            // not yet available.
            e.printStackTrace();
        }
        return contentProviderClient;
    }

    private static ContentProviderClient acquireClientByAuthority(Context context, final String authority) {
        // Same as acquireClientByUri, except that acquire errors are dropped without printing.
        ContentProviderClient contentProviderClient = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(authority);
            } else {
                contentProviderClient = context.getContentResolver().acquireContentProviderClient(authority);
            }
        } catch (Exception e) {
        }
        return contentProviderClient;
    }

    /**
     * Tries once, then up to retryCount more times with a 100 ms sleep before each, stopping at
     * the first non-null client. With retryCount 3, a provider that never answers costs four
     * attempts and about 300 ms of blocking on the calling thread.
     */
    public static ContentProviderClient acquireClientWithRetry(Context context, Uri uri, int retryCount) {
        ContentProviderClient contentProviderClient = null;

        contentProviderClient = acquireClientByUri(context, uri);
        if (contentProviderClient == null) {
            for (int retry = 0 ; retry < retryCount && contentProviderClient == null ; retry++) {
                SystemClock.sleep(100L);
                contentProviderClient = acquireClientByUri(context, uri);
            }
        }

        return contentProviderClient;
    }

    public static ContentProviderClient acquireClientWithRetryByAuthority(Context context, String authority, int retryCount) {
        ContentProviderClient contentProviderClient = null;

        contentProviderClient = acquireClientByAuthority(context, authority);
        if (contentProviderClient == null) {
            for (int retry = 0 ; retry < retryCount && contentProviderClient == null ; retry++) {
                SystemClock.sleep(100L);
                contentProviderClient = acquireClientByAuthority(context, authority);
            }
        }
        return contentProviderClient;
    }


    public static Bundle callProvider(Context context,
                                      Uri uri,
                                      String method,
                                      String arg,
                                      Bundle bundle,
                                      int retryCount) throws IllegalAccessException {
        Bundle result = null;
        // Below API 17 the resolver's call is used directly, with no retry and no client to
        // release.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = context.getContentResolver().call(uri, method, arg, bundle);
        } else {
            ContentProviderClient client = acquireClientWithRetry(context, uri, retryCount);

            if (client == null) {
                releaseClient(client);
                return null;
            }

            try {
                // The client is held only for this call; finally releases it whether call returns
                // or throws.
                result = client.call(method, arg, bundle);
            } catch (RemoteException e) {
                // RemoteException is rethrown as IllegalAccessException, keeping only its message.
                throw new IllegalAccessException(e.getMessage());
            } finally {
                releaseClient(client);
            }

        }
        return result;
    }

    /**
     * close is used from API 24 and release before that; null is a no-op, and errors while
     * releasing are ignored.
     */
    private static void releaseClient(ContentProviderClient client) {
        try {
            if (client != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            }
        } catch (Exception localException) {
        }
    }

}
