/*
 * Callback with one method receiving the clickable colour span that changed.
 */
package app.callback.face;

import app.text.span.ClickableColorSpan;

public interface FaceChangeListener {
    void onFaceChanged(ClickableColorSpan clickableColorSpan);
}
