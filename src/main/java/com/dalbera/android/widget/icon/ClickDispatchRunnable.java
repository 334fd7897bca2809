/*
 * Delivers the deferred click by calling the RotateEndListener's listener with the arrow icon as
 * the view; it does nothing when that listener is null.
 */
package com.dalbera.android.widget.icon;

public class ClickDispatchRunnable implements Runnable {

    public final RotateEndListener owner;

    public ClickDispatchRunnable(RotateEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener!=null) {
            owner.listener.onClick(owner.iconView);
        }
    }
}
