/*
 * List view of game info and tag beans that also receives game selections; several other views
 * here extend it.
 */
package game.info;

import app.callback.game.GameSelectListener;
import app.list.ListPresenterView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface GameInfoView extends ListPresenterView<GameInfoAndTagBean>, GameSelectListener {
}
