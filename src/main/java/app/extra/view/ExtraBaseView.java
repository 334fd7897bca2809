/*
 * View type that adds nothing beyond the VideoCallback contract.
 */
package app.extra.view;

import app.video.contract.VideoCallback;

public interface ExtraBaseView extends VideoCallback {
}
