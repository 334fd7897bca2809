package app.ui.contract.game;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.callback4.ErrorHandler;
import app.list.ListPresenterView;
import app.settings.OnNetAppChoiceResultListener;

/**
 * @类名: GameListView
 */
public interface GameListView extends ListPresenterView<GameInfoAndTagBean>, OnNetAppChoiceResultListener, ErrorHandler {
}
