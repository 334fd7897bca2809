/*
 * Listener interface holding an int value and a type-select flag, with three operation constants
 * numbered 1, 2 and 3.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public interface OnDlgYHArchiveTypeSelectListener {

    int TYPE_SUB = 1;

    int TYPE_ADD = 2;

    int TYPE_INPUT = 3;

    void setValue(int value);

    int getValue();

    void setTypeSelect(boolean isTypeSelect);
}
