/*
 * Three stage values, IDE, INSTALL and UPDATE, passed to the stage callbacks.
 */
package app.plugin.download;

public enum TaskStage {
    IDE,
    INSTALL,
    UPDATE
}
