/*
 * Passes Custom Tabs service connect and disconnect events to a ConnectionCallback held only
 * through a weak reference, so the binding does not keep the callback alive; events that arrive
 * after it is collected are dropped.
 */
package app.customtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class WeakServiceConnection extends CustomTabsServiceConnection {

  private WeakReference<ConnectionCallback> callbackRef;

  public WeakServiceConnection(ConnectionCallback callback) {
    callbackRef = new WeakReference<>(callback);
  }

  @Override
  public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
    // This is null once the callback has been garbage-collected.
    ConnectionCallback callback = callbackRef.get();
    if (callback != null) {
      callback.onConnected(client);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    ConnectionCallback callback = callbackRef.get();
    if (callback != null) {
      callback.onDisconnected();
    }
  }
}
