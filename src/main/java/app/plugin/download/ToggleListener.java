/*
 * Single callback that carries whether the toggle is now enabled.
 */
package app.plugin.download;

public interface ToggleListener {

    void onToggle(boolean enabled);
}
