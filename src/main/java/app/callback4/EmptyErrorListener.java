package app.callback4;

/**
 * An ErrorHandler that does nothing; subclasses override what they need.
 */
public class EmptyErrorListener implements ErrorHandler {

    @Override
    public void B4(String text) throws NoSuchMethodException {
    }

    @Override
    public void D1(String text) {
    }
}
