/*
 * Callback that receives a loaded list of feedback types; FeedbackPresenter implements it.
 */
package f1.u.e.f.listener;

import app.model.FeedbackType;

import java.util.List;

public interface FeedbackTypeListener {

    void onFeedbackTypesLoaded(List<FeedbackType> types);
}
