/*
 * Adds nothing to the web-view contract, so implementers satisfy only that.
 */
package download;

import app.list.WebViewContract;

public interface DownloadBaseView extends WebViewContract {
}
