package app.callback4;

/**
 * Gives a count.
 */
public interface CountProvider {
    int getCount();
}
