package app.base.lib.presenter.page;

import app.base.lib.view.contract.WebPageContract;

/**
 * Binds the shared web-view presenter logic to the WebPageContract view type and adds nothing of
 * its own.
 */
public class WebViewPresenter extends WebViewBasePresenter<WebPageContract> {
}
