/*
 * Empty WebViewBasePresenter subclass bound to OtherView, adding no behavior of its own.
 */
package app.simple;

import app.ui.page.web.WebViewBasePresenter;
import other.OtherView;

public class SimpleListPresenter extends WebViewBasePresenter<OtherView> {

}
