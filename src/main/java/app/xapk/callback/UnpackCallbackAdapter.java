/*
 * Empty UnpackCallback so a listener overrides only what it needs; all methods do nothing, and
 * isHostGone returns false, so the host counts as alive.
 */
package app.xapk.callback;

import app.bundle.apk.ApkInfo;

import java.io.File;

public class UnpackCallbackAdapter implements UnpackCallback {

    public UnpackCallbackAdapter() {
    }

    @Override
    public void onUnpackBegin(ApkInfo cache) {
    }

    @Override
    public void onUnpackUpdate(ApkInfo cache) {
    }

    @Override
    public void onUnpackEnd(ApkInfo cache) {

    }

    @Override
    public boolean isHostGone() {
        return false;
    }

    @Override
    public void onFileSaved(File file) {
    }

    @Override
    public void onInstallFailed(int i) {
    }
}
