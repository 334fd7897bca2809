package app.callback4;

import android.view.View;

/**
 * Told when a view is shown and hidden.
 */
public interface VisibilityListener {

    void onShow(View view);

    void onHide(View view);
}
