/*
 * Receives the view and its new selected state after each toggle.
 */
package app.dialog2;

import android.view.View;

public interface ToggleListener {
    void onToggle(View v, boolean isAttached);
}
