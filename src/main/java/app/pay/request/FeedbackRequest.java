/*
 * Object request that submits payment feedback, filling the base request's params with images, a
 * question type id and content text.
 */
package app.pay.request;

import request.ObjectRequest;

public class FeedbackRequest extends ObjectRequest<String> {

    public void setImages(String images) {
        // String.valueOf turns a null argument into the text "null" rather than leaving the field
        // null.
        this.params.images = String.valueOf(images);
    }

    public void setPaymentQuestionTypeId(int paymentQuestionTypeId) {
        this.params.paymentQuestionTypeId = paymentQuestionTypeId;
    }

    public void setContent(String content) {
        this.params.content = content;
    }

    @Override
    public String getPath() {
        return "order/feedback";
    }
}
