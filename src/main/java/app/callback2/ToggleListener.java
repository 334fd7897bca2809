/*
 * Callback receiving a Context and a boolean flag when a toggle happens.
 */
package app.callback2;

import android.content.Context;

public interface ToggleListener{
    void onToggle(Context context, boolean z);
}
