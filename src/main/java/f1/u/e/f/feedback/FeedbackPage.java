/*
 * Ties the web-view base presenter to the feedback list view contract, adding nothing further.
 */
package f1.u.e.f.feedback;

import app.ui.page.web.WebViewBasePresenter;

import f1.u.e.f.view.feedback.FeedbackListView;

public class FeedbackPage extends WebViewBasePresenter<FeedbackListView> {


}
