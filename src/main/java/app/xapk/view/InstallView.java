/*
 * View contract for the install page; it adds nothing to BaseListCallback.
 */
package app.xapk.view;

import app.list.BaseListCallback;

public interface InstallView extends BaseListCallback {

}
