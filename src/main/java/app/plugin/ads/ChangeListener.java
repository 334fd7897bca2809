/*
 * Single callback that reports a boolean change flag.
 */
package app.plugin.ads;

public interface ChangeListener {

    void onChanged(boolean changed);
}
