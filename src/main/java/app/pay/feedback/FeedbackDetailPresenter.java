/*
 * Declares the presenter for the feedback detail page, which adds no members to BasePresenter over
 * BaseView.
 */
package app.pay.feedback;

import app.ui.page.BasePresenter;
import app.pay.view.BaseView;

public class FeedbackDetailPresenter extends BasePresenter<BaseView> {
}
