package app.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Receives connection events from WeakServiceConnection.
 */
public interface ConnectionCallback {
  /** Called when the service is disconnected. */
  void onDisconnected();

  /**
   * Called when the custom tabs service is connected.
   *
   * @param client a {@link CustomTabsClient}
   */
  void onConnected(CustomTabsClient client);
}
