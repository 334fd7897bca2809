package callback;

import com.dalbera.lib.bean.EntityResponseBean;

/**
 * Receives the outcome of an API request; see CallbackDispatcher for which method gets what.
 */
public interface ResponseCallback<T> {
    void onStart();

    void onFailure(EntityResponseBean<T> bean);

    void onSuccess(EntityResponseBean<T> bean);

    void onFinish(EntityResponseBean<T> bean);
}
