/*
 * Adds no members, so a payment screen's view contract is exactly WebViewContract.
 */
package app.pay.view;

import app.list.WebViewContract;

public interface PayPresenterView extends WebViewContract {

}
