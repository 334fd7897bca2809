/*
 * Settings view combining list callbacks with toggle-switch events.
 */
package app.settings.view;

import app.list.BaseListCallback;
import app.misc.ToggleSwitchDrawer;

public interface SettingsMixView extends BaseListCallback, ToggleSwitchDrawer.OnToggleListener {

}
