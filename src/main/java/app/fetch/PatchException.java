/*
 * Unchecked exception wrapping a cause, with or without an extra message.
 */
package app.fetch;

public class PatchException extends RuntimeException {
    public PatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public PatchException(Throwable cause) {
        super(cause);
    }
}
