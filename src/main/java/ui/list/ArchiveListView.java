/*
 * List view with show and hide callbacks that displays ProblemType items or an empty state.
 */
package ui.list;

import app.list.BaseListCallback;
import app.problem.model.ProblemType;
import app.visibility.VisibilityListener;

import java.util.List;

public interface ArchiveListView extends BaseListCallback, VisibilityListener {
    void showArchives(List<ProblemType> list);
    void showEmpty();
}
