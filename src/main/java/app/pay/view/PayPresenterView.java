package app.pay.view;

import app.list.web.WebViewContract;

/**
 * The payment page shown as web content.
 */
public interface PayPresenterView extends WebViewContract {

}
