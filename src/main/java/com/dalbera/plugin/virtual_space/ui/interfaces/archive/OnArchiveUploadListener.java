/*
 * Callback interface receiving an app id and whether this upload is the last one.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public interface OnArchiveUploadListener {
    void uploadSuccess(String appId,boolean isLastUpload);
}
