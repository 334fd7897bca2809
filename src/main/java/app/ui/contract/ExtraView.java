package app.ui.contract;

import app.list.BaseListCallback;

/**
 * @类名: ExtraView
 */
public interface ExtraView extends BaseListCallback {
}
