package app.presenter;

import app.list.BaseListCallback;
import app.ui.page.BasePresenter;

/**
 * The VS tab's presenter; the tab's parts (app grid, prices, user) load themselves.
 */
public class VSPresenter extends BasePresenter<BaseListCallback> {
}
