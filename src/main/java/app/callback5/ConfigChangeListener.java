/*
 * Callback contract for being told that the app configuration has changed.
 */
package app.callback5;

public interface ConfigChangeListener {

    void onConfigChanged();

}
