/*
 * Callback interface with separate no-argument methods for unzip success and failure.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public interface OnArchiveUnZipListener {

    void onUnZipSuccess();

    void onUnZipFail();
}
