package callback;

import com.dalbera.lib.bean.EntityResponseBean;

/**
 * The callback contract of the request layer, as the callers across the app read it:
 * onStart()     before the request is sent;
 * onSuccess(b)  the reply the server accepted (code 200): b.data holds the data;
 * onFailure(b)  an error: a server error code, or a failed connection (code -1); b.msg says why;
 * onFinish(b)   after either, with the same bean.
 * All four run on the main thread. Subclasses override the ones they need.
 */
public class CallbackDispatcher<T> implements ResponseCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(EntityResponseBean<T> bean) {
    }

    @Override
    public void onSuccess(EntityResponseBean<T> bean) {
    }

    @Override
    public void onFinish(EntityResponseBean<T> bean) {
    }
}
