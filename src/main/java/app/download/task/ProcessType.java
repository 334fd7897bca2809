/*
 * Enumerates five kinds of process that the app tells apart.
 */
package app.download.task;

public enum ProcessType {
    Server,
    VAppClient,
    Main,
    Helper,
    CHILD
}
