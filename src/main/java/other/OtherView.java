/*
 * Adds nothing to the web-view contract it extends.
 */
package other;

import app.list.WebViewContract;

public interface OtherView extends WebViewContract {
}
