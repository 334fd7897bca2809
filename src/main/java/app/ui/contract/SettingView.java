package app.ui.contract;

import app.list.BaseListCallback;

/**
 * @类名: SettingView
 */
public interface SettingView extends BaseListCallback {
}
