/*
 * Three lifecycle values: IDE, PAUSE and RESUME.
 */
package app.plugin.lifecycle;

public enum LifecycleState {
    IDE,
    PAUSE,
    RESUME,
}
