/*
 * OpenCheckListener stub that ignores every call; checkModName always answers false.
 */
package app.openmod.ipc;

public class OpenCheckNoOpListener extends OpenCheckListener.Stub {
    @Override
    public void onFinished() {
    }

    @Override
    public boolean checkModName(String modName) {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void cancel() {
    }
}
