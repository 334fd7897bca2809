/*
 * Single-method callback contract signalling that some work is done.
 */
package app.callback5;

public interface SimpleCallback {

    void onDone();

}
