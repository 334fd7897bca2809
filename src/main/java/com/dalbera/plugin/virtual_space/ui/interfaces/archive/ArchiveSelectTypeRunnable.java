/*
 * A Runnable with an empty run and a public cancel flag for callers.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public class ArchiveSelectTypeRunnable implements Runnable {
    public boolean cancel;

    @Override
    public void run() {

    }
}
