package app.game.compilation2;

import static org.junit.Assert.assertEquals;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Topics unfollowed on their page leave the collected list when it comes back: each removal is
 * told at the index it had then, a topic followed again stays, and the pruning happens once.
 */
@RunWith(RobolectricTestRunner.class)
public class CompilationSelectionRulesTest {

    @Before
    public void freshStore() {
        ReflectionHelpers.setStaticField(CompilationSelectionStore.class, "instance", null);
    }

    @Test
    public void unfollowedTopicsLeaveTheCollectedListOnce() {
        CompilationSelectionStore store = CompilationSelectionStore.getInstance();
        store.onSelectionChanged("7", false);
        store.onSelectionChanged("8", false);
        store.onSelectionChanged("8", true);
        store.onSelectionChanged("10", false);
        List<CompilationsItem> items = new ArrayList<>(Arrays.asList(item("7"), item("8"), item("10"), item("11")));
        List<String> told = new ArrayList<>();
        SelectionListener page = new SelectionListener() {
            @Override
            public void onSelectionChanged(String id, boolean cancelled) {
            }

            @Override
            public void onItemRemoved(int index) {
                told.add("removed " + index);
            }

            @Override
            public void onSelectionCleared() {
                told.add("cleared");
            }
        };

        store.removeSelectedItems(items, page);
        assertEquals(Arrays.asList("8", "11"), Arrays.asList(items.get(0).id, items.get(1).id));
        assertEquals(Arrays.asList("removed 2", "removed 0", "cleared"), told);

        store.removeSelectedItems(items, page);
        assertEquals(2, items.size());
        assertEquals(3, told.size());
    }

    private static CompilationsItem item(String id) {
        CompilationsItem item = new CompilationsItem();
        item.id = id;
        return item;
    }
}
