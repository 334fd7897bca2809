/*
 * List view over generic beans that also receives game selections.
 */
package ad2;

import app.callback.game.GameSelectListener;
import app.list.ListPresenterView;

import com.dalbera.lib.bean.BaseBean;

public interface AdListView extends ListPresenterView<BaseBean>, GameSelectListener {
}
