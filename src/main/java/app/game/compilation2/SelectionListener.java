/*
 * Callbacks for a compilation id being selected or cancelled, an item removed at an index, and the
 * selection cleared.
 */
package app.game.compilation2;

/**
 * Listener for selection changes.
 */
public interface SelectionListener {
  void onSelectionChanged(final String compilationId, final boolean isCancelled);

  void onItemRemoved(final int index);

  void onSelectionCleared();
}
