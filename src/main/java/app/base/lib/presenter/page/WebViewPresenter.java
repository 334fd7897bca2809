package app.base.lib.presenter.page;

import app.list.WebViewContract;
import app.ui.page.web.WebViewBasePresenter;

/**
 * Binds the shared web-view presenter logic to the WebViewContract view type and adds nothing of
 * its own.
 */
public class WebViewPresenter extends WebViewBasePresenter<WebViewContract> {
}
