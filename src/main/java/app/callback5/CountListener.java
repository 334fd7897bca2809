/*
 * Callback contract that receives a single integer count result.
 */
package app.callback5;

public interface CountListener {

    void onCountResult(int count);

}
