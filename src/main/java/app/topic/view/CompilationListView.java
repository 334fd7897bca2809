/*
 * List view for compilation items that also receives selection events.
 */
package app.topic.view;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.game.compilation2.SelectionListener;
import app.list.ListPresenterView;

public interface CompilationListView extends ListPresenterView<CompilationsItem>, SelectionListener {

}
