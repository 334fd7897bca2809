/*
 * Callback type for the video screen; it adds nothing to the list callback it extends.
 */
package app.video.contract;

import app.list.BaseListCallback;

public interface VideoCallback extends BaseListCallback {
}
