package app.ui.page.web;

import android.os.Bundle;

import app.list.WebViewContract;
import app.ui.page.BasePresenter;

/**
 * Presenter of a web page: the page loads the url given in its arguments.
 */
public class WebViewBasePresenter<V extends WebViewContract> extends BasePresenter<V> {

    public String url;

    /** Put before the title to make the page's title key. */
    public String keyPrefix = "";

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        url = arguments.getString("url");
    }

    public String getUrl() {
        return url;
    }

    public String titleKey() {
        return keyPrefix + getTitle();
    }
}
