package request;

import android.content.Context;

import com.dalbera.lib.bean.EntityResponseBean;

import app.network.ApiClient;
import callback.ResponseCallback;

import java.lang.reflect.Type;

/**
 * A request to the app's API: the path (or action) it goes to, the params it sends, and the callback
 * that gets the reply. execute() sends it in the background; the callback runs on the main thread.
 */
public abstract class ApiRequest<T> {

    public RequestParams params = new RequestParams();

    /**
     * The path set with setPath; getPath() returns it, else the action.
     */
    public String mPath;

    /**
     * The API method this request calls, e.g. "v4.archiveShare.searchList".
     */
    public String action;

    /**
     * The request's own sign; not the one a request may send in params.
     */
    public String sign;

    public Context context;

    public ResponseCallback<T> callback;

    /**
     * False sends the request on the thread that calls execute(); the callback still runs on the
     * main thread.
     */
    public boolean async = true;

    /**
     * The type the reply is parsed into: EntityResponseBean of the data type.
     */
    public abstract Type getResponseType();

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPath() {
        return mPath != null ? mPath : getAction();
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public ApiRequest<T> withCallback(ResponseCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public ApiRequest<T> withContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Runs just before the request is sent.
     */
    public void onBeforeExecute() {
    }

    public void execute() {
        onBeforeExecute();
        ApiClient.getInstance().enqueue(this);
    }

    /**
     * The data of an accepted reply as the server sent it (JSON text), on the background thread.
     */
    public void onRawResponse(String data) {
    }

    /**
     * The parsed data of an accepted reply, on the background thread.
     */
    public void onData(T data) {
    }

    /**
     * The parsed data of an accepted reply, on the background thread, after onData.
     */
    public void onResult(T result) {
    }

    /**
     * Hands a reply the server accepted to the callback's data path.
     */
    public void deliverResult(final EntityResponseBean<T> bean) {
        ApiClient.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(bean);
                    callback.onFinish(bean);
                }
            }
        });
    }

    /**
     * Hands an error (a server error code, or -1 when the request failed) to the callback's error path.
     */
    public void deliverError(int errorCode, String message) {
        final EntityResponseBean<T> bean = new EntityResponseBean<>();
        bean.code = errorCode;
        bean.msg = message;
        ApiClient.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(bean);
                    callback.onFinish(bean);
                }
            }
        });
    }

    /**
     * Tells the callback the request is about to go out.
     */
    public void deliverStart() {
        ApiClient.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
    }
}
