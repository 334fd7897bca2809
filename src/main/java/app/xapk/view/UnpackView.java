/*
 * Unpack page view, combining list callbacks with UnpackCallback events.
 */
package app.xapk.view;

import app.list.BaseListCallback;
import app.xapk.callback.UnpackCallback;

public interface UnpackView extends BaseListCallback, UnpackCallback {

}
