// Stand-in for the virtualization engine's MIUI storage-service hook. It would hook a virtual app's
// own process; the stand-in starts none, so there is nothing to hook.
package app.hook3;

public class ServiceProxy {
    public static final ServiceProxy instance = new ServiceProxy();

    public void installHook() {
    }
}
