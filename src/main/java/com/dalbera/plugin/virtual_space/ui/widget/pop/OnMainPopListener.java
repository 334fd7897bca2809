package com.dalbera.plugin.virtual_space.ui.widget.pop;

/**
 * The owner of the virtual space's "more" popup: it starts edit mode and closes the popup.
 */
public interface OnMainPopListener {
    void onEditClick();

    void dismiss();
}
