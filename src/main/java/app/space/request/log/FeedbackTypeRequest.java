/*
 * Fetches the list of feedback question types from space/questionFeedbackType, with each item read
 * as a ProblemType.
 */
package app.space.request.log;

import request.ListRequest;
import app.problem.model.ProblemType;

public class FeedbackTypeRequest extends ListRequest<ProblemType> {

    public FeedbackTypeRequest() {

    }


    @Override
    public String getPath() {
        return "space/questionFeedbackType";
    }
}
