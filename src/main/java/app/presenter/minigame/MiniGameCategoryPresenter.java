/*
 * Web-view presenter for a mini-game sub view that adds nothing of its own.
 */
package app.presenter.minigame;

import app.minigame.view.MiniGameSubView;
import app.ui.page.web.WebViewBasePresenter;

public class MiniGameCategoryPresenter extends WebViewBasePresenter<MiniGameSubView> {
}
