package app.callback4;

/**
 * A search page's text actions: B4 gets a picked keyword (history or hot word), D1 a submitted
 * search text. Statistics advice finds the pages' B4 and D1 by these names.
 */
public interface ErrorHandler {

    void B4(String text) throws NoSuchMethodException;

    void D1(String text);
}
