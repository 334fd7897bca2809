/*
 * Empty ExtAppResultListener stub: every callback does nothing, and isExtApp answers false for any
 * name.
 */
package app.openmod.ipc;

public class OpenCheckEmptyAdapter extends ExtAppResultListener.Stub {
    @Override
    public void onCheckComplete() {
    }

    @Override
    public boolean isExtApp(String modName) {
        return false;
    }

    @Override
    public void cancel() {

    }
}
