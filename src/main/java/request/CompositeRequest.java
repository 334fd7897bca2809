package request;

import com.dalbera.lib.bean.EntityResponseBean;

import app.network.ApiClient;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs several requests one after another as one: onBeforeExecute fills requests, each reply goes to
 * onItemResult (background) and onItemMainThread (main thread) to be put into the data bean T, then
 * the callback gets T. If a request listed in failedRequests fails, or every request fails (no
 * connection), the callback gets that error instead.
 */
public abstract class CompositeRequest<T> extends ObjectRequest<T> {

    public List<ApiRequest> requests = new ArrayList<>();

    /**
     * The requests the whole result needs: an error of one of them is the composite's error.
     */
    public List<ApiRequest> failedRequests = new ArrayList<>();

    public abstract void onItemResult(EntityResponseBean<T> content, ApiRequest request, EntityResponseBean result, int index);

    public abstract void onItemMainThread(EntityResponseBean<T> content, ApiRequest request, EntityResponseBean result, int index);

    @Override
    public void execute() {
        requests.clear();
        failedRequests.clear();
        onBeforeExecute();
        deliverStart();
        ApiClient.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                runRequests();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void runRequests() {
        final EntityResponseBean<T> content = new EntityResponseBean<>();
        content.code = ApiClient.CODE_SUCCESS;
        try {
            Class<T> dataClass = (Class<T>) ((ParameterizedType) getResponseType()).getActualTypeArguments()[0];
            content.data = dataClass.newInstance();
        } catch (Exception e) {
            deliverError(ApiClient.CODE_FAILED, e.toString());
            return;
        }
        EntityResponseBean error = null;
        int failures = 0;
        for (int i = 0; i < requests.size(); i++) {
            final ApiRequest request = requests.get(i);
            final EntityResponseBean result = ApiClient.getInstance().call(request);
            final int index = i;
            onItemResult(content, request, result, index);
            ApiClient.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onItemMainThread(content, request, result, index);
                }
            });
            if (result.code != ApiClient.CODE_SUCCESS) {
                failures++;
                if (error == null && (failedRequests.contains(request) || failures == requests.size())) {
                    error = result;
                }
            }
        }
        if (error != null) {
            deliverError(error.code, error.msg);
        } else {
            deliverResult(content);
        }
    }
}
