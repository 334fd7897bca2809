/*
 * Gives VideoCallback a second name, adding no members of its own.
 */
package app.contract.view;

import app.video.contract.VideoCallback;

public interface ExtraView extends VideoCallback {

}
