/*
 * Install page view, combining list callbacks with InstallCallback events.
 */
package app.xapk.view;

import app.list.BaseListCallback;
import app.xapk.callback.InstallCallback;

public interface XApkInstallView extends BaseListCallback, InstallCallback {
}
