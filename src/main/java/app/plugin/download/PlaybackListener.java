/*
 * Three callbacks: for opening, for closing and for cancellation.
 */
package app.plugin.download;

public interface PlaybackListener {

    void onOpen();

    void onClose();

    void onCancelled();
}
