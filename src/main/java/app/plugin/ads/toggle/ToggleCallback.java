/*
 * Single callback that passes the new on or off state.
 */
package app.plugin.ads.toggle;

public interface ToggleCallback {
    void onToggled(boolean isOn);
}
