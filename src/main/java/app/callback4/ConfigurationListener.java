package app.callback4;

import android.content.res.Configuration;

/**
 * Told when the host activity's configuration changes.
 */
public interface ConfigurationListener {
    void onConfigurationChanged(Configuration newConfig);
}
