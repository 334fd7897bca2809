package app.callback4;

/**
 * Receives one value.
 */
public interface Receiver<T> {
    void accept(T value);
}
