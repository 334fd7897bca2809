/*
 * No-op InstallCallback so a listener overrides only the events it needs; every method does
 * nothing, and isHostGone returns false, so the host counts as alive unless overridden.
 */
package app.xapk.callback;

import app.bundle.xapk.XApkInfo;

import java.io.File;

public class InstallCallbackAdapter implements InstallCallback {

    public InstallCallbackAdapter() {
    }

    @Override
    public void onApkProgress(XApkInfo info) {
    }

    @Override
    public void onDataPrepared(XApkInfo info) {
    }

    @Override
    public void onUnpackFinished(XApkInfo info) {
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

    @Override
    public void onUnpackSkipped(XApkInfo xApkInfo) {
    }

    @Override
    public void onObbProgress(XApkInfo info) {
    }
}
