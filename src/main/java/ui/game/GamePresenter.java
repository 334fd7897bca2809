/*
 * Presenter type that adds no methods to BaseListCallback.
 */
package ui.game;

import app.list.BaseListCallback;

public interface GamePresenter extends BaseListCallback {

}
