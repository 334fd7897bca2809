package app.space.request.log;

import api.request.PagedRequest;
import app.problem.model.ProblemType;

/**
 * Pages through the feedback question types and takes no parameters of its own.
 */
public class FeedbackTypeRequest extends PagedRequest<ProblemType> {

    public FeedbackTypeRequest() {

    }


    @Override
    public String getPath() {
        return "space/questionFeedbackType";
    }
}
