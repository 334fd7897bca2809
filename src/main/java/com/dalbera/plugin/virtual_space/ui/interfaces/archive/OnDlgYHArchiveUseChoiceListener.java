/*
 * Callback interface that receives two ints, which and value, on selection.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public interface OnDlgYHArchiveUseChoiceListener {

    void onSelect(int which,int value);
}
