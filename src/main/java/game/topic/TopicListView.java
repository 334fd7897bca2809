/*
 * List view whose items are compilation items, adding nothing.
 */
package game.topic;

import app.list.ListPresenterView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

public interface TopicListView extends ListPresenterView<CompilationsItem> {
}
