/*
 * Callback with one method receiving the submitted text as a string.
 */
package app.callback.game;

public interface TextSubmitListener {
    void onTextSubmit(String text);
}
