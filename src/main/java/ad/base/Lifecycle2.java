/*
 * Declares three argument-less lifecycle hooks: resume, pause and destroy.
 */
package ad.base;

public interface Lifecycle2 {

    void onResume();

    void onPause();

    void onDestroy();
}
