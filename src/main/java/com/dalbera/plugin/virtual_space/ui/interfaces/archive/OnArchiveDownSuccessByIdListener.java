/*
 * Single-method callback interface that receives a package name string.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public interface OnArchiveDownSuccessByIdListener {

    void onArchiveDownSuccessById(String packageName);
}
