/*
 * Gathers feedback fields into the inherited params object for feedback/create; FeedbackPresenter
 * fills it in and sends it.
 */
package f1.u.e.f.request.feedback;

import android.text.TextUtils;

import request.ObjectRequest;

/**
 * 反馈请求
 */
public class FeedbackCreateRequest extends ObjectRequest<String> {

    @Override
    public String getPath() {
        return "feedback/create";
    }

    public void setPackageName(String packageName) {
        this.params.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        // The number is sent as text, so 42 becomes "42".
        this.params.versionCode = String.valueOf(versionCode);
    }

    public void setVersionName(String versionName) {
        // String.valueOf turns a null name into the text "null", unlike setPackageName and
        // setGameId, which store null as it is.
        this.params.versionName = String.valueOf(versionName);
    }

    public void setFeedbackType(String feedbackType) {
        this.params.feedbackType = String.valueOf(feedbackType);
    }

    public void setDescription(String description) {
        this.params.description = String.valueOf(description);
    }

    public void setImages(String images) {
        this.params.imgs = String.valueOf(images);
    }

    public void setEmail(String email) {
        this.params.email = String.valueOf(email);
    }

    public void setGameId(String gameId) {
        this.params.gameId = gameId;
    }

    public void setToken(String token) {
        // A null or empty token leaves the field untouched rather than clearing it.
        if (!TextUtils.isEmpty(token)) {
            this.params.token = token;
        }
    }

}
