package app.callback4;

import app.base.ui.BaseFragment;

/**
 * Creates the fragment to show when a slot has none yet.
 */
public interface SourceProvider {
    BaseFragment getSource();
}
