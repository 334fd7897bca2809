/*
 * Callbacks a screen implements to render a payment code page from HTML or to show a cancellation.
 */
package app.pay.view;

import app.list.BaseListCallback;

public interface PayCodeView extends BaseListCallback {

    void showPayCode(String html);

    void showCancel();
}
