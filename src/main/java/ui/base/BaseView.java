/*
 * View type that adds nothing to BaseListCallback beyond a separate name.
 */
package ui.base;

import app.list.BaseListCallback;

public interface BaseView extends BaseListCallback {
}
