package app.callback4;

/**
 * Told which page was picked.
 */
public interface PageSelectListener {
    void selectPage(int position);
}
