/*
 * Settings view that receives ad events, sets the screen orientation and shows a version string.
 */
package ui.settings;

import app.list.BaseListCallback;
import app.plugin.ads.AdListener;

public interface SettingsView extends BaseListCallback, AdListener {
    void setOrientation(int screenOrientation);

    void showVersion(String version);
}
