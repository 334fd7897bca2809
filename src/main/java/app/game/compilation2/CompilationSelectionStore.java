/*
 * Records compilation ids as selection events arrive, then strips the matching items from a
 * caller's list. onSelectionChanged adds an id on select and removes one occurrence on cancel,
 * ignoring null or empty ids. removeSelectedItems walks the list, calls the given listener's
 * onItemRemoved for each removal and onSelectionCleared at the end, then empties the stored ids.
 * This class's own onItemRemoved and onSelectionCleared do nothing.
 */
package app.game.compilation2;

import android.text.TextUtils;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.listener.registry.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton storing selected compilation ids, so that the matching items can be
 * removed from a list of compilations later.
 */
public class CompilationSelectionStore extends ListenerRegistry<SelectionListener> implements
    SelectionListener {
  private static volatile CompilationSelectionStore instance = null;
  private List<String> selectedIds = new ArrayList<>();

  private CompilationSelectionStore() {}

  public static CompilationSelectionStore getInstance() {
    if (instance == null) {
      synchronized (CompilationSelectionStore.class) {
        if (instance == null) {
          instance = new CompilationSelectionStore();
        }
      }
    }
    return instance;
  }

  @Override
  public void onSelectionChanged(final String compId, boolean cancel) {
    if (TextUtils.isEmpty(compId)) {
      return;
    }
    if (cancel) {
      selectedIds.remove(compId);
    } else {
      // Selecting the same id twice stores it twice, so one cancel leaves one copy selected.
      selectedIds.add(compId);
    }
  }

  @Override
  public void onSelectionCleared() {

  }

  @Override
  public void onItemRemoved(int index) {

  }

  public void removeSelectedItems(List<CompilationsItem> compilations, SelectionListener listener) {
    // With nothing selected the method returns without notifying the listener.
    if (selectedIds.size() == 0) {
      return;
    }
    int remaining = compilations.size();
    // An empty list discards the ids but skips onSelectionCleared.
    if (remaining == 0) {
      selectedIds.clear();
      return;
    }
    // Remove all items whose ids are selected.
    for (int i = remaining - 1; i >= 0; --i) {
      CompilationsItem item = compilations.get(i);
      // remove consumes one stored copy of the id, so a second item with the same id is removed
      // only if the id was selected twice.
      if (selectedIds.remove(item.id)) {
        compilations.remove(i);
        listener.onItemRemoved(i);
      }
    }
    // Ids that matched no item are dropped here as well.
    selectedIds.clear();
    listener.onSelectionCleared();
  }
}
