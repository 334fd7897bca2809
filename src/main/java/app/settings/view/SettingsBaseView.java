/*
 * Settings view type with only the base list callbacks.
 */
package app.settings.view;

import app.list.BaseListCallback;

public interface SettingsBaseView extends BaseListCallback {
}
