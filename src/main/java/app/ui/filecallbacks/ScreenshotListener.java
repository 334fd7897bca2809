/*
 * Screenshot callbacks for a changed URL, an added item layout, and a reload that may throw.
 */
package app.ui.filecallbacks;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

public interface ScreenshotListener {
    void onUrlChanged(String newUrl);

    void onScreenshotAdded(ResourceScreenshotItemLayout layout);

    void onReload() throws NoSuchMethodException;
}
