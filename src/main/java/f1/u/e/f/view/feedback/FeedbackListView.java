/*
 * Feedback list view contract that adds nothing to the web-view contract.
 */
package f1.u.e.f.view.feedback;

import app.list.WebViewContract;

public interface FeedbackListView extends WebViewContract {
}
