/*
 * Settings view type that adds nothing to PagerListener.
 */
package app.settings.view;

import app.list.PagerListener;

public interface SettingsExtraView extends PagerListener {


}
