/*
 * Settings controller that combines list callbacks with package change and local check listeners.
 */
package ui.settings;

import app.list.BaseListCallback;
import app.openmod.ipc.LocalCheckListener;
import app.plugin.lifecycle.PackageChangeListener;

public interface SettingsController extends BaseListCallback, PackageChangeListener, LocalCheckListener {

}
