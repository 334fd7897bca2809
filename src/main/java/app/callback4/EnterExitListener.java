package app.callback4;

/**
 * Told when a view is entered and left.
 */
public interface EnterExitListener {

    void onEnter();

    void onExit();
}
