package f1.u.e.f.listener;

/**
 * Told when the signed-in user's profile changed; ProfileView takes it alongside its list callbacks.
 */
public interface LifecycleListener {

    void onUserInfoChanged();
}
