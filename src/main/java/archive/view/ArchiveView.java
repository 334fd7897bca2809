/*
 * A single refresh hook; ArchiveViewImpl passes each refresh on to its registered listeners.
 */
package archive.view;

public interface ArchiveView {
    public void refresh() ;
}
