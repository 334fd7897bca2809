/*
 * Single callback with no arguments, invoked on resume.
 */
package app.plugin.ads;

public interface ResumeListener {

    void onResume();
}
