package f1.u.e.f.listener;

/**
 * Single detach callback; ProfileView takes it alongside its list callbacks.
 */
public interface LifecycleListener {

    void onDetach();
}
