/*
 * Opens links in a Custom Tabs browser and can keep a service connection to that browser for
 * warm-up and prefetching. The static openCustomTab needs no connection, and it hands off to a
 * FallbackCallback when no supporting browser is found. bind connects through
 * WeakServiceConnection, whose callbacks arrive in onConnected and onDisconnected; these set or
 * clear the client and notify the ConnectionListener. Until a client is set, getSession returns
 * null and mayLaunchUrl returns false.
 */
package app.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

/** Helper class for Custom Tabs. */
public class CustomTabsHelper implements ConnectionCallback {

  private CustomTabsClient client;
  private CustomTabsSession session;
  private CustomTabsServiceConnection connection;

  private ConnectionListener listener;

  public static void openCustomTab(Context context,
      CustomTabsIntent customTabsIntent, Uri uri, FallbackCallback fallbackCallback) {
    // Asks the library for a package that supports Custom Tabs; null means none is installed, so
    // the link is not opened here.
    String packageName = CustomTabsClient.getPackageName(context, null);
    if (packageName == null) {
      if (fallbackCallback != null) {
        fallbackCallback.onFallback(context, uri);
      }
    } else {
      customTabsIntent.intent.setPackage(packageName);
      if (context instanceof Activity) {
        customTabsIntent.launchUrl((Activity) context, uri);
      } else {
        Intent newIntent = customTabsIntent.intent;
        newIntent.setData(uri);
        // Starting an activity from a non-Activity context requires a new task.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The startActivity overload that takes an options bundle exists only from API 16, so
        // older devices start without the start animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          context.startActivity(newIntent, customTabsIntent.startAnimationBundle);
        } else {
          context.startActivity(newIntent);
        }
      }
    }
  }

  @Override
  public void onDisconnected() {
    client = null;
    session = null;
    if (listener != null) {
      listener.onDisconnected();
    }
  }

  @Override
  public void onConnected(CustomTabsClient client) {
    this.client = client;
    // Warms up the browser process as soon as the connection is up.
    client.warmup(0L);
    if (listener != null) {
      listener.onConnected();
    }
  }

  public void bind(Activity activity) {
    // A stored client means the service is already connected, so binding again is skipped.
    if (client != null) {
      return;
    }
    String packageName = CustomTabsClient.getPackageName(activity, null);
    if (packageName == null) {
      return;
    }
    connection = new WeakServiceConnection(this);
    CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
  }

  public CustomTabsSession getSession() {
    if (client == null) {
      session = null;
    } else if (session == null) {
      // Creates one session lazily and reuses it for as long as the same client stays connected.
      session = client.newSession(null);
    }
    return session;
  }

  public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
    if (client == null) {
      return false;
    }
    CustomTabsSession session = getSession();
    if (session == null) {
      return false;
    }
    return session.mayLaunchUrl(url, extras, otherLikelyBundles);
  }

  public void setListener(ConnectionListener listener) {
    this.listener = listener;
  }

  public void unbind(Activity activity) {
    if (connection == null) {
      return;
    }
    activity.unbindService(connection);
    // Clears all three references so a later bind starts a fresh connection; onDisconnected leaves
    // the connection set, so unbind still works after a disconnect.
    client = null;
    session = null;
    connection = null;
  }

  /** Called when no Custom Tabs browser is available to open the link. */
  public interface FallbackCallback {

    void onFallback(Context context, Uri uri);
  }

  public interface ConnectionListener {

    void onConnected();

    void onDisconnected();
  }
}
