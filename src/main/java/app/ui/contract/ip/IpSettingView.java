package app.ui.contract.ip;

import app.list.BaseListCallback;

/**
 * @类名: IpSettingView
 */
public interface IpSettingView extends BaseListCallback {
}
