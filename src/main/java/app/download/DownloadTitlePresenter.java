/*
 * Builds the title key by appending the page title directly to keyPrefix.
 */
package app.download;

import app.ui.page.web.WebViewBasePresenter;
import download.DownloadBaseView;

public class DownloadTitlePresenter extends WebViewBasePresenter<DownloadBaseView> {

    @Override
    public String titleKey() {
        return keyPrefix + getTitle();
    }
}
